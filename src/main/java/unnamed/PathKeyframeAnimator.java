package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * {@link BaseKeyframeAnimation} from ShapeData -> Path.
 */
public class PathKeyframeAnimator extends KeyframeAnimator<ShapeData, Path> {
  public PathKeyframeAnimator(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new ShapeKeyframeAnimation over the same keyframes.
   */
  @Override
  public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    return new ShapeKeyframeAnimation(keyframes);
  }
}
