/*
 * Parses the fields of a rectangle shape into a RectangleShape. Unlike PositionParser, it neither
 * opens nor closes the object. The caller must have entered it and must close it afterwards, and
 * the loop ends at the object's last name.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads a rectangle shape ("rc"): its centre ("p"), size ("s") and corner radius ("r").
 */
public class RectangleParser {
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

  public static RectangleShape parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableValue<PointF, PointF> size = null;
    AnimatableFloatValue roundedness = null;
    boolean hidden = false;
    while (reader.hasNext()) {
      // selectName gives the index of the name in NAMES, or -1 for any other name, which the
      // default case skips along with its value.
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
          roundedness = AnimatableValueParser.parseScalar(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    // Absent keys leave their parts null and hidden false, so an empty object yields a shape with
    // every part null.
    return new RectangleShape(name, position, size, roundedness, hidden);
  }
}
