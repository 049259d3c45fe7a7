package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

/**
 * A layer of a Lottie animation drawn by the given drawable (the library's BaseLayer can't be
 * extended: its constructor is package-private).
 */
public abstract class BaseLayer {
    protected final LottieDrawable lottieDrawable;
    protected final Layer layerModel;

    public BaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    /**
     * Starts outBounds empty; a layer that draws widens it from there.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
    }

    public abstract void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
