package unnamed;

import android.graphics.PointF;

public class ShapeLayerParser {
    /**
     * The position of each key is its case number in parseShapeLayer. Reordering the keys changes
     * which field each one fills.
     */
    public static final JsonStreamReader.Options KEYS = JsonStreamReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

    /**
     * Keys that are absent leave their fields null and hd false.
     */
    public static StarShapeModel parseShapeLayer(JsonStreamReader reader, AnimationComposition composition) {
        String name = null;
        StarShapeModel.Kind sy = null;
        AnimatableFloat pt = null;
        AnimatableValue<PointF, PointF> p = null;
        AnimatableFloat r = null;
        AnimatableFloat or = null;
        AnimatableFloat os = null;
        AnimatableFloat ir = null;
        AnimatableFloat is = null;
        boolean hd = false;
        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    sy = StarShapeModel.Kind.fromValue(reader.nextInt());
                    break;
                case 2:
                    pt = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
                    break;
                case 3:
                    p = PositionParser.parse(reader, composition);
                    break;
                case 4:
                    r = AnimatableValueParser.parseScalarWithScale(reader, composition, false);
                    break;
                case 5:
                    // or and ir use parseScalar; the other scalars use parseScalarWithScale with
                    // false.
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
                // Both the name and the value of an unknown key are skipped, so the reader stays
                // aligned on the next key.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // The constructor takes ir before or and is before os, which differs from the key order.
        return new StarShapeModel(name, sy, pt, p, r, ir, or, is, os, hd);
    }
}
