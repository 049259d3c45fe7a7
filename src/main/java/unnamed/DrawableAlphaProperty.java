package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * Alpha property for a {@link Drawable}. Below SDK 19 the alpha cannot be read back from the
 * drawable, so the values that were set are cached.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    /**
     * A shared instance. Its cache holds entries from every caller.
     */
    public static final Property<Drawable, Integer> ALPHA_PROPERTY = new DrawableAlphaProperty();

    // Keep a weak reference to the Drawable so it does not leak
    public final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap<>();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    /**
     * Returns the actual alpha value of a {@link Drawable} on SDK 19 and above, otherwise the
     * cached value, or 255 if none was cached.
     */
    @Override
    public Integer get(Drawable object) {
        // On SDK 19 and above the drawable is read directly, and the cache is not consulted.
        if (Build.VERSION.SDK_INT >= 19) {
            return object.getAlpha();
        } else {
            if (alphaCache.containsKey(object)) {
                return alphaCache.get(object);
            } else {
                // 255 is fully opaque, which matches a drawable whose alpha was never set.
                return 255;
            }
        }
    }

    /**
     * Sets the alpha of a {@link Drawable} and caches it if this is SDK < 19.
     */
    @Override
    public void set(Drawable object, Integer value) {
        // The value is cached before it is applied. A null value throws when it is unboxed for
        // setAlpha.
        if (Build.VERSION.SDK_INT < 19) {
            alphaCache.put(object, value);
        }
        object.setAlpha(value);
    }
}
