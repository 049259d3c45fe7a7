package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a gradient's colours ("g"): the count of colour stops ("p") and the stops themselves
 * ("k"), which the count tells how to read.
 */
public class GradientColors {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("p", "k");

  public static AnimatableGradientColorValue parse(JsonReader reader, LottieComposition composition) throws IOException {
    int points = -1;
    AnimatableGradientColorValue color = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          points = reader.nextInt();
          break;
        case 1:
          color = AnimatableValueParser.parseGradientColor(reader, composition, points);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return color;
  }
}
