package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * An animation that runs through a list of keyframes of T as its progress goes from 0 to 1 (the
 * library's KeyframeAnimation is package-private).
 */
public abstract class ListKeyframeAnimation<T> {
  public final List<? extends Keyframe<T>> keyframes;
  /** Progress through the whole animation, 0 to 1. */
  public float progress;
  /** When set, its values take the place of the computed ones. */
  public LottieValueCallback<T> valueCallback;

  public ListKeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
    this.keyframes = keyframes;
  }

  public float getProgress() {
    return progress;
  }

  /** The keyframe the progress falls in; past the last one, the last one. */
  public Keyframe<T> getCurrentKeyframe() {
    for (Keyframe<T> keyframe : keyframes) {
      if (keyframe.containsProgress(progress)) {
        return keyframe;
      }
    }
    return keyframes.get(keyframes.size() - 1);
  }

  /**
   * How far the progress is through the current keyframe before its interpolator applies: 0 at its
   * start, 1 at its end; 0 for a keyframe that doesn't change.
   */
  public float getLinearKeyframeProgress() {
    Keyframe<T> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }
    return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
  }

  public abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);
}
