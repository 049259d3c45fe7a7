package unnamed;

import android.graphics.Path;

import java.util.List;

/**
 * {@link AnimationI} from PathShape -> Path.
 */
public class PathKeyframeAnimator extends KeyframeAnimator<PathShape, Path> {
  public PathKeyframeAnimator(List<Keyframe<PathShape>> keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new PathFillAnimation over the same keyframes.
   */
  @Override
  public AnimationI<PathShape, Path> createAnimation() {
    return new PathFillAnimation(keyframes);
  }
}
