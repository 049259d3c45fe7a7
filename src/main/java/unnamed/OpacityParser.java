/*
 * parse reads opacity keyframes into an AnimatableIntegerValue through the integer parser. orFull
 * supplies a single static keyframe of 100 when a shape had no opacity, so its callers never get
 * null.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

/**
 * Reads a shape's opacity ("o"), a percentage; a shape without one is fully opaque.
 */
public class OpacityParser {
  public static AnimatableIntegerValue parse(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableIntegerValue(
        AnimatableValueParser.parseKeyframesUnscaled(reader, composition, IntegerParser.INSTANCE::parse));
  }

  public static AnimatableIntegerValue orFull(AnimatableIntegerValue opacity) {
    return opacity != null ? opacity : new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
  }
}
