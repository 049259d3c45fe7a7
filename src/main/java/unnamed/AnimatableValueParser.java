/*
 * Turns a Lottie JSON property into an animatable value. Each method picks a per-keyframe value
 * parser and a scale factor and hands both to KeyframeParser.parseKeyframesList, which reads the
 * keyframes under "k" and links neighbouring keyframes. The resulting list is then wrapped in the
 * matching animatable type. The reader must sit on the property's value; a string value, which is
 * an expression, yields an empty list and a warning on the composition. Scaled methods pass
 * Utils.dpScale() and the others pass 1f.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.parser.DocumentDataParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ShapeDataParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

/**
 * Builds animatable values from keyframe lists read out of JSON.
 */
public class AnimatableValueParser {

    /**
     * The scale is handed to the value parser for every keyframe, and multiDimensional is always
     * false on this path.
     */
    public static <T> List<Keyframe<T>> parseKeyframes(
            JsonReader reader,
            float scale,
            LottieComposition composition,
            ValueParser<T> valueFactory) throws IOException {
        return KeyframeParser.parseKeyframesList(reader, composition, scale, valueFactory, false);
    }

    /**
     * Same as parseKeyframes but with a fixed factor of 1f, so parsed values are left as read.
     */
    public static <T> List<Keyframe<T>> parseKeyframesUnscaled(
            JsonReader reader,
            LottieComposition composition,
            ValueParser<T> valueFactory) throws IOException {
        return KeyframeParser.parseKeyframesList(reader, composition, 1f, valueFactory, false);
    }

    public static AnimatableColorValue parseColor(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableColorValue(parseKeyframesUnscaled(reader, composition, ColorParser.INSTANCE));
    }

    /**
     * Points read here stay unscaled and are parsed as one vector, unlike parseSplitVector.
     */
    public static AnimatablePointValue parsePoint(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(parseKeyframesUnscaled(reader, composition, PointFParser.INSTANCE::parse));
    }

    /**
     * Always scales, because it delegates with scaleValues set to true.
     */
    public static AnimatableFloatValue parseScalar(
            JsonReader reader, LottieComposition composition) throws IOException {
        return parseScalarWithScale(reader, composition, true);
    }

    /**
     * scaleValues picks the factor: true gives Utils.dpScale() and false gives 1f, which makes the
     * result the same as parseRotation.
     */
    public static AnimatableFloatValue parseScalarWithScale(
            JsonReader reader,
            LottieComposition composition,
            boolean scaleValues) throws IOException {
        return new AnimatableFloatValue(
                parseKeyframes(reader, scaleValues ? Utils.dpScale() : 1f, composition, FloatParser.INSTANCE::parse));
    }

    public static AnimatableGradientColorValue parseGradientColor(
            JsonReader reader, LottieComposition composition, int padding) throws IOException {
        // A new GradientColorParser is made per call because padding (the count of colour stops)
        // comes from the caller; the other parsers here are shared INSTANCE objects.
        return new AnimatableGradientColorValue(
                parseKeyframesUnscaled(reader, composition, new GradientColorParser(padding)::parse));
    }

    /**
     * Shape keyframes keep the factor 1f for ShapeDataParser.
     */
    public static AnimatableShapeValue parseShape(
            JsonReader reader,
            LottieComposition composition) throws IOException {
        return new AnimatableShapeValue(
                parseKeyframesUnscaled(reader, composition, ShapeDataParser.INSTANCE::parse));
    }

    /**
     * The only method here that passes multiDimensional true, and it also scales by
     * Utils.dpScale().
     */
    public static AnimatablePointValue parseSplitVector(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(KeyframeParser.parseKeyframesList(reader, composition, Utils.dpScale(),
                PointFParser.INSTANCE::parse, true));
    }

    /**
     * Rotation keeps the factor 1f, so it matches parseScalarWithScale with scaleValues false.
     */
    public static AnimatableFloatValue parseRotation(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableFloatValue(parseKeyframesUnscaled(reader, composition, FloatParser.INSTANCE::parse));
    }

    /**
     * Text frames get Utils.dpScale() as their factor, which is passed to DocumentDataParser for
     * each keyframe.
     */
    public static AnimatableTextFrame parseTextFrame(
            JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableTextFrame(parseKeyframes(reader, Utils.dpScale(), composition,
                DocumentDataParser.INSTANCE::parse));
    }
}
