/*
 * Reads a Lottie shape-group object into a ShapeGroup: "nm" gives the name, "hd" the hidden flag
 * and "it" an array of child shapes parsed by ShapeParser, while other keys are skipped. The
 * reader must already be inside the object, since no beginObject or endObject call is made here.
 * Missing keys leave the name null, hidden false and the list empty.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {
  /**
   * selectName returns the index in this list, so the order here must match switch cases 0, 1 and
   * 2.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

  public static ShapeGroup parseShapeGroup(
      JsonReader reader, LottieComposition context) throws IOException {
    String name = null;
    List<ContentModel> shapes = new ArrayList<>();
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            ContentModel shape = ShapeParser.parseShape(reader, context);
            // Children for which ShapeParser returns null are dropped instead of being added as
            // null entries.
            if (shape != null) {
              shapes.add(shape);
            }
          }
          reader.endArray();
          break;
        default:
          reader.skipValue();
      }
    }
    return new ShapeGroup(name, shapes, hidden);
  }
}
