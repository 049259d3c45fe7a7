package unnamed;

/**
 * A curve that carries two values at each position (AnimatedTransform reads a scale and a rotation,
 * or an offset or origin, from one).
 */
public interface DualCurve {
    float getValue(float position);

    float getSecondValue(float position);
}
