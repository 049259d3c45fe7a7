/*
 * Reads the keys of a gradient fill whose object the caller has already opened, and leaves closing
 * it to the caller. Colours go through GradientColors, opacity through OpacityParser, and both
 * points through AnimatableValueParser. Any other key is skipped, and the values read are passed
 * to the GradientFill constructor.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a gradient fill shape ("gf"): its colours ("g"), opacity ("o"), type ("t": 1 linear, else
 * radial), start and end points ("s", "e") and fill rule ("r").
 */
public class GradientFillParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");

  public static GradientFill parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableGradientColorValue color = null;
    AnimatableIntegerValue opacity = null;
    GradientType gradientType = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    // WINDING stays in force when "r" is absent.
    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;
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
          // Any value other than 1 gives RADIAL; for example, 2 gives RADIAL. If "t" is missing,
          // the type stays null.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = AnimatableValueParser.parseSplitVector(reader, composition);
          break;
        case 5:
          endPoint = AnimatableValueParser.parseSplitVector(reader, composition);
          break;
        case 6:
          // Here 1 means non-zero winding and every other value means even-odd. For example, r = 2
          // gives EVEN_ODD.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          // An unlisted key is skipped together with its value, so the loop resumes at the next
          // key.
          reader.skipName();
          reader.skipValue();
      }
    }
    // A missing "o" becomes full opacity through orFull. A missing colour or point is passed on as
    // null.
    return new GradientFill(name, gradientType, fillType, color, OpacityParser.orFull(opacity), startPoint, endPoint,
        null, null, hidden);
  }
}
