package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * An animatable property held as keyframes of V, animated as values of O (the library's
 * BaseAnimatableValue is package-private).
 */
public abstract class KeyframeAnimator<V, O> {
    protected final List<Keyframe<V>> keyframes;

    public KeyframeAnimator(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<V, O> createAnimation();
}
