/*
 * Moves a point along a curved path: for a keyframe that carries a Path, getValue returns the
 * position at keyframeProgress times the path's length, measured with a shared PathMeasure.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframeAnimation extends ListKeyframeAnimation<PointF> {
  /**
   * Reused for every result, so each getValue call overwrites the point the previous call
   * returned; callers that keep it must copy it.
   */
  public final PointF point = new PointF();
  public final float[] pathPosition = new float[2];
  public final PathMeasure pathMeasure = new PathMeasure();
  public PathAnimationKeyframe lastKeyframe;

  public PathKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    PathAnimationKeyframe pathKeyframe = (PathAnimationKeyframe) keyframe;

    Path path = pathKeyframe.getPath();
    if (path == null) {
      return keyframe.startValue;
    }

    // A value callback wins whenever it returns a non-null point.
    if (valueCallback != null) {
      PointF p = valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue,
          pathKeyframe.endValue, getLinearKeyframeProgress(), keyframeProgress, getProgress());
      if (p != null) {
        return p;
      }
    }

    // The path only has to be measured again when the keyframe changes.
    if (lastKeyframe != pathKeyframe) {
      pathMeasure.setPath(path, false);
      lastKeyframe = pathKeyframe;
    }
    // With a path length of 200 and a keyframeProgress of 0.25, the position at distance 50 goes
    // into pathPosition; no tangent is requested.
    pathMeasure.getPosTan(keyframeProgress * pathMeasure.getLength(), pathPosition, null);
    point.set(pathPosition[0], pathPosition[1]);
    return point;
  }
}
