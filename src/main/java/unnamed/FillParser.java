/*
 * Builds a ShapeFill from one fill object in a Lottie JSON stream. No beginObject is called here,
 * so the reader must already be inside the object. Keys outside NAMES are skipped along with their
 * values. Once every key is read, the numeric fill rule is turned into a Path fill type.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a fill shape ("fl"): its colour ("c"), opacity ("o") and fill rule ("r": 1 non-zero
 * winding, else even-odd).
 */
public class FillParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  public static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableColorValue color = null;
    AnimatableIntegerValue opacity = null;
    // Stays false unless the JSON sets "fillEnabled".
    boolean fillEnabled = false;
    // Defaults to 1, so a fill with no "r" key uses non-zero winding.
    int fillRule = 1;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.parseColor(reader, composition);
          break;
        case 2:
          opacity = OpacityParser.parse(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillRule = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    // Any rule other than 1, such as 2, maps to even-odd.
    Path.FillType fillType = fillRule == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
    return new ShapeFill(name, fillEnabled, fillType, color, OpacityParser.orFull(opacity), hidden);
  }
}
