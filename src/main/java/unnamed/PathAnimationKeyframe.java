package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

/**
 * A position keyframe that moves along a curved path from its start point to its end point (the
 * library's PathKeyframe hides its path).
 */
public class PathAnimationKeyframe extends Keyframe<PointF> {
  @Nullable private Path path;

  public PathAnimationKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
    super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator,
        keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
    pathCp1 = keyframe.pathCp1;
    pathCp2 = keyframe.pathCp2;
    createPath();
  }

  /**
   * Builds the path through the keyframe's control points once both ends are known; a keyframe
   * that doesn't move has none.
   */
  public void createPath() {
    if (startValue != null && endValue != null && !startValue.equals(endValue.x, endValue.y)) {
      path = Utils.createPath(startValue, endValue, pathCp1, pathCp2);
    }
  }

  @Nullable public Path getPath() {
    return path;
  }
}
