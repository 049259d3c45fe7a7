/*
 * Reads one shape object from Lottie JSON. It scans for the "ty" name, then hands the reader,
 * still inside the object, to the parser for that type. Afterwards it skips any remaining fields
 * and closes the object, so the caller's reader ends up after this shape.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Logger;

import java.io.IOException;

public class ShapeParser {
  public static JsonReader.Options SHAPE_NAMES = JsonReader.Options.of("ty", "d");

  /**
   * Returns null if the shape couldn't be parsed but there still wasn't an error.
   */
  public static ContentModel parseShape(JsonReader reader, LottieComposition composition) throws IOException {
    ContentModel shape = null;
    reader.beginObject();
    String type = null;
    // Defaults to 2 and is passed only for "el" shapes. It changes only if "d" comes before "ty":
    // {"d":3,"ty":"el"} passes 3, while {"ty":"el","d":3} passes 2 from here.
    int d = 2;

    // Stops at the type; the shape's own parser reads the remaining fields.
    readType:
    while (reader.hasNext()) {
      switch (reader.selectName(SHAPE_NAMES)) {
        case 0:
          type = reader.nextString();
          break readType;
        case 1:
          d = reader.nextInt();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (type == null) {
      return null;
    }

    switch (type) {
      case "gr":
        shape = ShapeGroupParser.parseShapeGroup(reader, composition);
        break;
      case "st":
        shape = StrokeParser.parse(reader, composition);
        break;
      case "gs":
        shape = GradientStrokeParser.parse(reader, composition);
        break;
      case "fl":
        shape = FillParser.parse(reader, composition);
        break;
      case "gf":
        shape = GradientFillParser.parse(reader, composition);
        break;
      case "el":
        shape = EllipseParser.parse(reader, composition, d);
        break;
      case "rc":
        shape = RectangleParser.parse(reader, composition);
        break;
      case "tr":
        shape = AnimatableTransformParser.parse(reader, composition);
        break;
      case "sh":
        shape = ShapePathParser.parse(reader, composition);
        break;
      case "sr":
        shape = ShapeLayerParser.parseShapeLayer(reader, composition);
        break;
      case "tm":
        shape = TrimPathParser.parse(reader, composition);
        break;
      case "rp":
        shape = RepeaterParser.parse(reader, composition);
        break;
      case "mm":
        // Merge paths are still parsed, but the composition records a warning about their support.
        shape = MergePathsParser.parse(reader);
        composition.addWarning("Animation contains merge paths. Merge paths are only " +
            "supported on KitKat+ and must be manually enabled by calling " +
            "enableMergePathsForKitKatAndAbove().");
        break;
      default:
        // An unknown type leaves shape null, and its fields are skipped below.
        Logger.warning("Unknown shape type " + type);
    }

    // Consumes the fields the chosen parser left unread, or all of them for an unknown type, so
    // endObject can close the object.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endObject();

    return shape;
  }
}
