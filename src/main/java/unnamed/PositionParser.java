/*
 * Parses a position property into a single path value or a split x/y value. The reader must sit at
 * the property's object. The method opens and closes that object itself, so the caller resumes
 * after it. A key that appears twice overwrites its earlier value.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a position property: one point animated along a path under "k", or x and y animated
 * apart under "x" and "y" (the library's split-path parser is package-private).
 */
public class PositionParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

  public static AnimatableValue<PointF, PointF> parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    AnimatableValue<PointF, PointF> path = null;
    AnimatableFloatValue x = null;
    AnimatableFloatValue y = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          path = AnimatablePathValueParser.parse(reader, composition);
          break;
        case 1:
          x = AnimatableValueParser.parseScalar(reader, composition);
          break;
        case 2:
          y = AnimatableValueParser.parseScalar(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // A "k" entry wins even if "x" or "y" were also read; otherwise x and y form the split value,
    // and each stays null if its key was absent.
    return path != null ? path : new AnimatableSplitDimensionPathValue(x, y);
  }
}
