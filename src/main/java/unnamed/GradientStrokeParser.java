/*
 * Builds a GradientStroke from the keys of an object the caller has already opened, and leaves it
 * open afterwards. Colours, opacity and points use the same helpers as GradientFillParser. The
 * width is read by parseScalar, and the "d" array is read by StrokeDashes. StrokeDashes receives
 * lineDashPattern and returns the dash offset.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a gradient stroke shape ("gs"): a gradient fill's colours, type and points with a
 * stroke's width, line cap and join, miter limit and dash pattern.
 */
public class GradientStrokeParser {
  private static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "g", "o", "w", "s", "e", "t", "lc", "lj", "ml", "hd", "d");

  public static GradientStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableGradientColorValue color = null;
    AnimatableIntegerValue opacity = null;
    AnimatableFloatValue width = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    GradientType gradientType = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0f;
    boolean hidden = false;
    AnimatableFloatValue offset = null;
    // The dash list starts empty, so a stroke without "d" passes an empty list rather than null.
    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = GradientColors.parse(reader, composition);
          break;
        case 2:
          opacity = OpacityParser.parse(reader, composition);
          break;
        case 3:
          width = AnimatableValueParser.parseScalar(reader, composition);
          break;
        case 4:
          startPoint = AnimatableValueParser.parseSplitVector(reader, composition);
          break;
        case 5:
          endPoint = AnimatableValueParser.parseSplitVector(reader, composition);
          break;
        case 6:
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 7:
          // Cap codes are 1-based: 1 picks the first LineCapType constant and 2 the second. A 0,
          // or a value past the number of constants, throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8:
          // Join codes use the same 1-based mapping against LineJoinType, with the same
          // out-of-range failure.
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9:
          // The miter limit stays 0 when "ml" is absent.
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          // The offset stays null when "d" is absent.
          offset = StrokeDashes.parse(reader, composition, lineDashPattern);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    // As with the fill, a missing opacity becomes full through orFull. The cap, join, width and
    // points stay null when their keys are absent.
    return new GradientStroke(name, gradientType, color, OpacityParser.orFull(opacity), startPoint, endPoint, width,
        capType, joinType, miterLimit, lineDashPattern, offset, hidden);
  }
}
