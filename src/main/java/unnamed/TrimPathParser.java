/*
 * Walks the keys of one trim-path JSON object, keeping each known value it meets and skipping
 * every other key along with its value, then builds a ShapeTrimPath from what it found. A key
 * missing from the object leaves its field null, or hidden false.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a trim-paths shape ("tm"): start ("s"), end ("e") and offset ("o") as raw numbers, and
 * whether the shapes are trimmed together or one by one ("m").
 */
public class TrimPathParser {
  /**
   * selectName returns a key's index in this list, so the switch cases below must keep this order.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

  public static ShapeTrimPath parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    ShapeTrimPath.Type type = null;
    AnimatableFloatValue start = null;
    AnimatableFloatValue end = null;
    AnimatableFloatValue offset = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          start = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
          break;
        case 1:
          end = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          type = ShapeTrimPath.Type.forId(reader.nextInt());
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          // For an unknown key, skipName and skipValue step past both parts so the loop lands on
          // the next key.
          reader.skipName();
          reader.skipValue();
      }
    }
    return new ShapeTrimPath(name, type, start, end, offset, hidden);
  }
}
