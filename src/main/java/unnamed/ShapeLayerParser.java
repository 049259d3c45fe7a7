/*
 * Parses one Lottie polystar shape object from JSON into a PolystarShape. The reader's keys are
 * matched against a fixed option list, each known key fills its local value, and unknown keys are
 * skipped. Keys that never appear leave their value null, or false for the hidden flag.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeLayerParser {
    /**
     * selectName returns the index in this list, so "nm" is 0 and "hd" is 9; a name not listed
     * returns -1 and reaches the default branch.
     */
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

    public static PolystarShape parseShapeLayer(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        PolystarShape.Type sy = null;
        AnimatableFloatValue pt = null;
        AnimatableValue<PointF, PointF> p = null;
        AnimatableFloatValue r = null;
        AnimatableFloatValue or = null;
        AnimatableFloatValue os = null;
        AnimatableFloatValue ir = null;
        AnimatableFloatValue is = null;
        boolean hd = false;
        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    sy = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    // Points, rotation, outer and inner roundedness use the three-argument parser
                    // with false, while the radii use the two-argument parser.
                    pt = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
                    break;
                case 3:
                    p = PositionParser.parse(reader, composition);
                    break;
                case 4:
                    r = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
                    break;
                case 5:
                    or = AnimatableValueParser.parseScalar(reader, composition);
                    break;
                case 6:
                    os = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
                    break;
                case 7:
                    ir = AnimatableValueParser.parseScalar(reader, composition);
                    break;
                case 8:
                    is = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
                    break;
                case 9:
                    hd = reader.nextBoolean();
                    break;
                default:
                    // Both the name and its value are consumed, so the next hasNext sees the
                    // following key.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Inner values are passed before outer ones to match the constructor's order, and the
        // final flag is always false here.
        return new PolystarShape(name, sy, pt, p, r, ir, or, is, os, hd, false);
    }
}
