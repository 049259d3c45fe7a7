/*
 * Builds a CircleShape from one ellipse object in a Lottie JSON stream, reading keys until the
 * object runs out. No beginObject is called here, so the reader must already be inside the object.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads an ellipse shape ("el"): its centre ("p") and size ("s"); a direction d of 3 draws it
 * reversed.
 */
public class EllipseParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd");

  public static CircleShape parse(JsonReader reader, LottieComposition composition, int d) throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      // selectName gives the key's index in NAMES, or -1 for any other key, and the default case
      // skips that key and its value.
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = PositionParser.parse(reader, composition);
          break;
        case 2:
          size = AnimatableValueParser.parseSplitVector(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    // Keys that never appear leave null or false. Any d other than 3, such as 1, gives an ellipse
    // drawn in the normal direction.
    return new CircleShape(name, position, size, d == 3, hidden);
  }
}
