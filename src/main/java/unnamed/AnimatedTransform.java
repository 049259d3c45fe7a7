package unnamed;

public class AnimatedTransform {
  /** Offset applied in proportion to the mapped fractions */
  public float offsetX;
  public float offsetY;
  /** Origin added to every vertex */
  public float originX;
  public float originY;
  /** Factor applied to the rotated extents */
  public float scale;
  /** Rotation in degrees */
  public float rotation;

  /* Maps the fractions f and w to [-1, 1] and moves the vertex in vertexArray by the origin, the offsets and the rotated extents i, j. */
  public void applyTransform(float f, float w, int i, int j, float[] vertexArray) {
    // The array needs at least two elements, and indices 0 and 1 are overwritten with the result.
    float f1 = vertexArray[0];
    float f2 = vertexArray[1];
    // A fraction of 0 maps to -1, 0.5 to 0 and 1 to 1; for example, f = 0.75 gives dx = 0.5.
    float dx = (f - 0.5F) * 2.0F;
    float dy = (w - 0.5F) * 2.0F;
    f1 += originX;
    f2 += originY;
    f1 += offsetX * dx;
    f2 += offsetY * dy;
    float angle = (float)Math.toRadians(rotation);
    float factor = (float)Math.toRadians(scale);
    // Both outputs scale the rotated (i*dx, j*dy) term by the same factor, so a scale of zero
    // leaves only origin plus offset.
    vertexArray[0] = f1 + ((float)((double)(-i * dx) * Math.sin(angle) - Math.cos(angle) * (double)(j * dy))) * factor;
    vertexArray[1] = f2 + factor * (float)((double)(i * dx) * Math.cos(angle) - (double)(j * dy) * Math.sin(angle));
  }

  /* Resets all properties except the rotation to zero. */
  public void reset() {
    // The rotation survives a reset, so the next transform still turns by the last angle.
    scale = 0.0F;
    originY = 0.0F;
    originX = 0.0F;
    offsetY = 0.0F;
    offsetX = 0.0F;
  }

  /* Update the scale property, nullable. */
  public void setScale(FloatCurve scale, float f) {
    // A null curve keeps the previous scale.
    if (scale != null) {
      this.scale = scale.getValue(f);
    }
  }

  /* Update both the scale and rotation properties. Nullable. */
  public void setScaleAndRotation(DualCurve curve, float f) {
    // Scale and rotation are both set or both left unchanged.
    if (curve != null) {
      this.scale = curve.getValue(f);
      this.rotation = curve.getSecondValue(f);
    }
  }

  /* Update both the offsetX and offsetY properties. Nullable. */
  public void setOffset(FloatCurve offsetX, FloatCurve offsetY, float f) {
    if(offsetX == null && offsetY == null){
      return;
    }
    if (offsetX != null) {
      this.offsetX = offsetX.getValue(f);
    }
    if (offsetY != null) {
      this.offsetY = offsetY.getValue(f);
    }
  }

  /* Update both the offsetX and offsetY properties. Nullable. */
  public void setOffsetAnimated(DualCurve offsetX, DualCurve offsetY, float f) {
    if (offsetX != null) {
      this.offsetX = offsetX.getValue(f);
    }
    if (offsetY != null) {
      this.offsetY = offsetY.getValue(f);
    }
  }

  /* Update both the originX and originY properties. Nullable. */
  public void setOrigin(FloatCurve originX, FloatCurve originY, float f) {
    if (originX != null) {
      this.originX = originX.getValue(f);
    }
    if (originY != null) {
      this.originY = originY.getValue(f);
    }
  }

  /* Update both the originX and originY properties. Nullable. */
  public void setOriginAnimated(DualCurve originX, DualCurve originY, float f) {
    if (originX != null) {
      this.originX = originX.getValue(f);
    }
    if (originY != null) {
      this.originY = originY.getValue(f);
    }
  }
}
