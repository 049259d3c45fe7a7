/*
 * Lottie layer that draws nothing: draw is empty, and getBounds lets the base class compute bounds
 * first, then overwrites the result with an empty rectangle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class BlankLayer extends BaseLayer {

  public BlankLayer(LottieDrawable hostLayer, Layer layerModel) {
    super(hostLayer, layerModel);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // This layer contributes empty bounds.
    super.getBounds(outBounds, parentMatrix, applyParents);
    // Overwriting after the super call means any bounds the base class wrote into outBounds are
    // discarded, so this layer never enlarges a parent's bounds.
    outBounds.set(0, 0, 0, 0);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
  }
}
