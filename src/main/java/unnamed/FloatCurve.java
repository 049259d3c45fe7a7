package unnamed;

/**
 * A value that follows a curve, read at a position along it (AnimatedTransform's scale, offsets and
 * origin).
 */
public interface FloatCurve {
    float getValue(float position);
}
