/*
 * Parses the fields of a repeater shape into a Repeater. It reads from an object the caller has
 * already entered and must close itself. A name that appears twice keeps its last value.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a repeater shape ("rp"): its copy count ("c"), offset ("o") and the transform applied to
 * each copy ("tr").
 */
public class RepeaterParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

  public static Repeater parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableFloatValue copies = null;
    AnimatableFloatValue offset = null;
    AnimatableTransform transform = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      // Each known name maps to its index in NAMES, and selectName returns -1 for any other name.
      // Those are skipped with their values so the loop stays aligned on the next name.
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          copies = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
          break;
        case 3:
          transform = AnimatableTransformParser.parse(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    // Absent keys leave their parts null and hidden false; the Repeater is built even when copies
    // or offset were not given.
    return new Repeater(name, copies, offset, transform, hidden);
  }
}
