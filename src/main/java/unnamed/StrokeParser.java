/*
 * Builds a ShapeStroke from the fields of one stroke object, reading until the object's end
 * without opening or closing it, so the caller owns the surrounding object. Animated values go to
 * AnimatableValueParser and OpacityParser. The dash array goes to StrokeDashes, which fills the
 * pattern list in place and returns the offset.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a stroke shape ("st"): its colour ("c"), width ("w"), opacity ("o"), line cap and join
 * ("lc", "lj", counted from 1), miter limit ("ml") and dash pattern ("d").
 */
public class StrokeParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "hd", "ml", "d");

  public static ShapeStroke parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableColorValue color = null;
    AnimatableFloatValue width = null;
    AnimatableIntegerValue opacity = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    // Stays 0 when "ml" is absent, just as the cap and join stay null when "lc" and "lj" are
    // absent.
    float miterLimit = 0f;
    boolean hidden = false;
    AnimatableFloatValue offset = null;
    // Starts empty and is passed to the stroke even without a "d" entry, so a stroke without
    // dashes gets an empty pattern.
    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.parseColor(reader, composition);
          break;
        case 2:
          width = AnimatableValueParser.parseScalar(reader, composition);
          break;
        case 3:
          opacity = OpacityParser.parse(reader, composition);
          break;
        case 4:
          // The value counts from 1, so 1 picks the first constant. A 0, or a value above the
          // number of constants, throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 6:
          hidden = reader.nextBoolean();
          break;
        case 7:
          miterLimit = (float) reader.nextDouble();
          break;
        case 8:
          offset = StrokeDashes.parse(reader, composition, lineDashPattern);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    return new ShapeStroke(name, offset, lineDashPattern, color, OpacityParser.orFull(opacity), width, capType,
        joinType, miterLimit, hidden);
  }
}
