/*
 * Builder-style message holding a content string and an ImageSource, both marked with the g0
 * annotation. setParameterAs goes through c to the superclass setParameterAs. Copying through g,
 * copyBuilder or clone ends in the superclass copyBuilder. Each result is cast back to
 * ImageRequest.
 */
package unnamed;

public final class ImageRequest extends BaseMessageBuilder {
    @com.google.android.gms.internal.firebase_ml.g0
    private String content;
    @com.google.android.gms.internal.firebase_ml.g0
    private ImageSource source;

    /**
     * Keeps the bytes only in their ByteEncoder form and returns this so calls can chain.
     */
    public final ImageRequest setContent(byte[] bArr) {
        this.content = ByteEncoder.encode(bArr);
        return this;
    }

    @Override
    public final com.google.android.gms.internal.firebase_ml.f0 c(String str, Object obj) {
        return (ImageRequest) super.setParameterAs(str, obj);
    }

    @Override
    public final Object clone() {
        return (ImageRequest) super.copyBuilder();
    }

    @Override
    public final com.google.android.gms.internal.firebase_ml.f0 g() {
        return (ImageRequest) clone();
    }

    @Override
    public final BaseMessageBuilder setParameterAs(String str, Object obj) {
        return (ImageRequest) c(str, obj);
    }

    @Override
    public final BaseMessageBuilder copyBuilder() {
        return (ImageRequest) clone();
    }
}
