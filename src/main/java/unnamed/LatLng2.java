/*
 * A BaseMessageBuilder with two annotated Double fields. Each override here returns its result
 * cast to LatLng2.
 */
package unnamed;

public final class LatLng2 extends BaseMessageBuilder {

  @com.google.android.gms.internal.firebase_ml.g0
  private Double latitude;

  @com.google.android.gms.internal.firebase_ml.g0
  private Double longitude;

  @Override
  public final com.google.android.gms.internal.firebase_ml.f0 c(String s, Object value) {
    // Calls the superclass version, because this class's setParameterAs calls c, and calling it
    // here would recurse without end.
    return (LatLng2) super.setParameterAs(s, value);
  }

  @Override
  public final Object clone() {
    // Uses super.copyBuilder for the same reason: this class's copyBuilder and g both route back
    // through clone.
    return (LatLng2) super.copyBuilder();
  }

  @Override
  public final com.google.android.gms.internal.firebase_ml.f0 g() {
    return (LatLng2) clone();
  }

  @Override
  public final BaseMessageBuilder setParameterAs(String s, Object obj) {
    return (LatLng2) c(s, obj);
  }

  @Override
  public final BaseMessageBuilder copyBuilder() {
    return (LatLng2) clone();
  }
}
