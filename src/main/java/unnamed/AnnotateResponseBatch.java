/*
 * Message type whose only field is a list of AnnotateResponse entries, read through getResponses.
 * Its overrides send parameter setting and copying to the BaseMessageBuilder methods and cast each
 * result back to AnnotateResponseBatch.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.f0;
import com.google.android.gms.internal.firebase_ml.g0;

import java.util.List;

public final class AnnotateResponseBatch extends BaseMessageBuilder {
    @g0
    private List<AnnotateResponse> responses;

    @Override
    public final f0 c(String str, Object obj) {
        return (AnnotateResponseBatch) super.setParameterAs(str, obj);
    }

    @Override
    public final Object clone() {
        return (AnnotateResponseBatch) super.copyBuilder();
    }

    @Override
    public final f0 g() {
        return (AnnotateResponseBatch) clone();
    }

    @Override
    public final BaseMessageBuilder setParameterAs(String str, Object obj) {
        // This goes through the override of c, which calls the superclass setParameterAs, so c and
        // setParameterAs do not call each other in a loop.
        return (AnnotateResponseBatch) c(str, obj);
    }

    @Override
    public final BaseMessageBuilder copyBuilder() {
        return (AnnotateResponseBatch) clone();
    }

    public final List<AnnotateResponse> getResponses() {
        return this.responses;
    }
}
