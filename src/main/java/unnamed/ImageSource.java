/*
 * Builder-style message holding two URI strings marked with the g0 annotation. setParameterAs goes
 * through c to the superclass setParameterAs, and g, copyBuilder and clone all end in the
 * superclass copyBuilder.
 */
package unnamed;

public final class ImageSource extends BaseMessageBuilder {
    @com.google.android.gms.internal.firebase_ml.g0
    private String gcsImageUri;
    @com.google.android.gms.internal.firebase_ml.g0
    private String imageUri;

    /**
     * The cast requires the superclass to return this same instance type.
     */
    @Override
    public final com.google.android.gms.internal.firebase_ml.f0 c(String str, Object obj) {
        return (ImageSource) super.setParameterAs(str, obj);
    }

    @Override
    public final Object clone() {
        return (ImageSource) super.copyBuilder();
    }

    @Override
    public final com.google.android.gms.internal.firebase_ml.f0 g() {
        return (ImageSource) clone();
    }

    @Override
    public final BaseMessageBuilder setParameterAs(String str, Object obj) {
        return (ImageSource) c(str, obj);
    }

    @Override
    public final BaseMessageBuilder copyBuilder() {
        return (ImageSource) clone();
    }
}
