package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

/**
 * Reads a stroke's dash pattern ("d"): entries named "d" (dash) or "g" (gap) go into the pattern,
 * the one named "o" is the offset; a lone dash is repeated as its own gap.
 */
public class StrokeDashes {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("n", "v");

  /** Adds the dashes and gaps to pattern and returns the offset (null without one). */
  public static AnimatableFloatValue parse(JsonReader reader, LottieComposition composition,
      List<AnimatableFloatValue> pattern) throws IOException {
    AnimatableFloatValue offset = null;
    reader.beginArray();
    while (reader.hasNext()) {
      String n = null;
      AnimatableFloatValue value = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(NAMES)) {
          case 0:
            n = reader.nextString();
            break;
          case 1:
            value = AnimatableValueParser.parseScalar(reader, composition);
            break;
          default:
            reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      if ("o".equals(n)) {
        offset = value;
      } else if ("d".equals(n) || "g".equals(n)) {
        composition.setHasDashPattern(true);
        pattern.add(value);
      }
    }
    reader.endArray();
    if (pattern.size() == 1) {
      pattern.add(pattern.get(0));
    }
    return offset;
  }
}
