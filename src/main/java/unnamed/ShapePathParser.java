/*
 * Builds a ShapePath from the fields of one shape object, reading names until the object's end.
 * The caller opens and closes the object itself, since no beginObject or endObject is called here.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a path shape ("sh"): its index ("ind") and its animated outline ("ks").
 */
public class ShapePathParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

  public static ShapePath parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    int index = 0;
    // Stays null when "ks" is absent; index defaults to 0 and hidden to false.
    AnimatableShapeValue shape = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          index = reader.nextInt();
          break;
        case 2:
          shape = AnimatableValueParser.parseShape(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        default:
          // Other names are skipped together with their values, so the reader stays aligned on the
          // next name.
          reader.skipName();
          reader.skipValue();
      }
    }
    return new ShapePath(name, index, shape, hidden);
  }
}
