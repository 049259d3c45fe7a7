package unnamed;

import java.util.List;

/**
 * Builds animatable values from keyframe lists read out of JSON.
 */
public class AnimatableValueParser {

    /**
     * Hands scale to the value parser for every keyframe and never marks the values as
     * multi-dimensional.
     */
    public static <T> List<AnimationKeyframe<T>> parseKeyframes(
            JsonStreamReader reader,
            float scale,
            AnimationComposition composition,
            KeyframeValueParser<T> valueFactory) {
        return KeyframeParser.parseKeyframesList(reader, composition, scale, valueFactory, false);
    }

    /**
     * Same as parseKeyframes with a scale of 1, so values keep the numbers found in the JSON.
     */
    public static <T> List<AnimationKeyframe<T>> parseKeyframesUnscaled(
            JsonStreamReader reader,
            AnimationComposition composition,
            KeyframeValueParser<T> valueFactory) {
        return KeyframeParser.parseKeyframesList(reader, composition, 1f, valueFactory, false);
    }

    public static AnimatedColorValue parseColor(
            JsonStreamReader reader, AnimationComposition composition) {
        return new AnimatedColorValue(parseKeyframesUnscaled(reader, composition, ColorParser.INSTANCE));
    }

    public static AnimatedPointValue parsePoint(
            JsonStreamReader reader, AnimationComposition composition) {
        return new AnimatedPointValue(parseKeyframesUnscaled(reader, composition, PointParser.INSTANCE));
    }

    public static AnimatedScalarValue parseScalar(
            JsonStreamReader reader, AnimationComposition composition) {
        // Scalars get the display scale by default; parseScalarWithScale with false keeps the raw
        // values.
        return parseScalarWithScale(reader, composition, true);
    }

    public static AnimatedScalarValue parseScalarWithScale(
            JsonStreamReader reader,
            AnimationComposition composition,
            boolean scaleValues) {
        // scaleValues picks between the current display scale and 1, read once for this parse.
        return new AnimatedScalarValue(
                parseKeyframes(reader, scaleValues ? ScreenUtils.displayScale() : 1f, composition, ScalarParser.INSTANCE));
    }

    public static AnimatedIntegerValue parseInteger(
            JsonStreamReader reader, AnimationComposition composition, int padding) {
        // A new PaddedIntegerParser is made per call because padding comes from the caller; the
        // other parsers here are shared INSTANCE objects.
        return new AnimatedIntegerValue(
                parseKeyframesUnscaled(reader, composition, new PaddedIntegerParser(padding)));
    }

    public static AnimatedShapeValue parseShape(
            JsonStreamReader reader,
            AnimationComposition composition) {
        return new AnimatedShapeValue(
                parseKeyframesUnscaled(reader, composition, ShapeParser.INSTANCE));
    }

    public static AnimatedSplitVectorValue parseSplitVector(
            JsonStreamReader reader, AnimationComposition composition) {
        // The only parse here that passes multiDimensional as true, and it applies the display
        // scale.
        return new AnimatedSplitVectorValue(KeyframeParser.parseKeyframesList(reader, composition, ScreenUtils.displayScale(),
                SplitVectorParser.INSTANCE, true));
    }

    public static AnimatedRotationValue parseRotation(
            JsonStreamReader reader, AnimationComposition composition) {
        return new AnimatedRotationValue(parseKeyframesUnscaled(reader, composition, RotationParser.INSTANCE));
    }

    public static AnimatedTextFrameValue parseTextFrame(
            JsonStreamReader reader, AnimationComposition composition) {
        // Text frames use the display scale, unlike colours, points, shapes and rotations.
        return new AnimatedTextFrameValue(parseKeyframes(reader, ScreenUtils.displayScale(), composition,
                TextFrameParser.INSTANCE));
    }
}
