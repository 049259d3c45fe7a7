package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the keyframe list stored under the "k" key and links neighbouring keyframes.
 */
public class KeyframeParser {
    public static JsonReader.Options KEYFRAMES_KEY = JsonReader.Options.of("k");

    public static <T> List<Keyframe<T>> parseKeyframesList(JsonReader reader,
                                                      LottieComposition composition, float scale, ValueParser<T> valueFactory, boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();

        // A string in place of the object marks an expression; it is reported as a warning and an
        // empty list comes back without linking.
        if(reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while(reader.hasNext()) {
            // Only the "k" entry holds keyframes; every other key in the object is skipped.
            if(reader.selectName(KEYFRAMES_KEY) != 0) {
                reader.skipValue();
                continue;
            }
            // An array holds either one static value made of numbers, when its first element is a
            // number, or a list of keyframe objects, each parsed as its own keyframe.
            if(reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                if(reader.peek() == JsonReader.Token.NUMBER) {
                    // For properties in which the static value is an array of numbers.
                    keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueFactory, false, multiDimensional));
                } else {
                    while(reader.hasNext()) {
                        keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueFactory, true, multiDimensional));
                    }
                }
                reader.endArray();
            } else {
                // Anything other than an array is one static value.
                keyframes.add(SingleKeyframeParser.parse(reader, composition, scale, valueFactory, false, multiDimensional));
            }
        }
        reader.endObject();

        linkKeyframes(keyframes);

        return keyframes;
    }

    /**
     * Requires a non-empty list: get(size - 1) throws on an empty one.
     */
    public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();
        // Each keyframe ends where the next one starts; a missing end value is taken from
        // the next keyframe's start value.
        for(int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);
            // For start frames 0, 10 and 25 the first two get end frames 10 and 25; the last keeps
            // its own.
            keyframe.endFrame = nextKeyframe.startFrame;
            if(keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // The path is created only now that endValue has been filled in.
                if(keyframe instanceof PathAnimationKeyframe) {
                    ((PathAnimationKeyframe) keyframe).createPath();
                }
            }
        }
        Keyframe<T> lastKeyframe = keyframes.get(size - 1);
        // A lone keyframe is kept even when incomplete.
        if((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            // An incomplete last keyframe only served to end the prior one, so it is dropped.
            keyframes.remove(lastKeyframe);
        }
    }
}
