package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Computes the tint laid over colorSurface by elevation, when the theme enables it.
 */
public class ElevationOverlay {

    public final boolean enabled;

    public final int overlayColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlay(Context context) {
        enabled =
                MaterialAttributes.resolveBoolean(
                        context, R.attr.elevationOverlayEnabled, false);

        overlayColor = MaterialColors.getColor(context,R.attr.elevationOverlayColor, 0);
        surfaceColor =
                MaterialColors.getColor(context, R.attr.colorSurface, 0);
        displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the alpha of the overlay that should be composited on a surface at the given elevation.
     *
     * <p>The resulting alpha will be in the 0-1 range.
     */
    public float calculateOverlayAlpha(float elevation) {
        // Zero or negative elevation gives no overlay. The density check also keeps the division
        // below from dividing by zero.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        // Pixels are converted to dp before the curve. For example, 8px at density 2 is 4dp.
        // log1p(4) is about 1.609, so (4.5 × 1.609 + 2) / 100 gives about 0.092.
        float dp = elevation / displayDensity;
        float alphaPercent = (4.5f * (float) Math.log1p(dp) + 2) / 100f;
        return Math.min(alphaPercent, 1);
    }

    /** Composites the given overlay color over the given color. */
    public int compositeOverlay(int backgroundColor, float elevation) {
        float overlayAlphaPercent = calculateOverlayAlpha(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        // The blend is done on the opaque color, and the original alpha is put back afterwards.
        backgroundColor = ColorHelper.withAlpha(backgroundColor, 255);
        int compositeColor = MaterialColors.layer(backgroundColor, overlayColor, overlayAlphaPercent);
        return ColorHelper.withAlpha(compositeColor, backgroundAlpha);
    }

    /**
     * Composites an alpha overlay onto the given color if this is enabled and the color is of {@code
     * colorSurface} at the highest alpha.
     *
     * @param backgroundColor The base background color to apply the alpha overlay on.
     * @param elevation The elevation value representing the z-height of the surface to apply the
     *     overlay on.
     * @return A composited color if the parameters set on this instance were met, or the provided
     *     {@code backgroundColor} if not.
     * @see #calculateOverlayAlpha(float)
     */
    public int applyOverlay(int backgroundColor, float elevation) {
        if (enabled && isSurfaceColor(backgroundColor)) {
            return compositeOverlay(backgroundColor, elevation);
        }
        return backgroundColor;
    }

    /**
     * Same as {@link #applyOverlay(int, float)} but uses {@code colorSurface} as the initial surface
     * color.
     */
    public int surfaceColorAtElevation(float elevation) {
        return applyOverlay(surfaceColor, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final boolean isSurfaceColor(int color) {
        // Alpha is ignored on the input only. A match also needs the resolved colorSurface itself
        // to be fully opaque.
        return ColorHelper.withAlpha(color, 255) == surfaceColor;
    }
}
