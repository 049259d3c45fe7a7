/*
 * Callback interface that receives a new x and y position as floats.
 */
package unnamed;

public interface OffsetChangeListener {
    public void onPositionChanged(float x, float y);
}
