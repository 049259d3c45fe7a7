/*
 * Message type holding a page number and a URI. Like AnnotateResponseBatch, its overrides send
 * parameter setting and copying to the BaseMessageBuilder methods and cast the results back to
 * PageUriRequest.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.f0;
import com.google.android.gms.internal.firebase_ml.g0;

public final class PageUriRequest extends BaseMessageBuilder {
    @g0
    private Integer pageNumber;
    @g0
    private String uri;

    @Override
    public final f0 c(String str, Object obj) {
        return (PageUriRequest) super.setParameterAs(str, obj);
    }

    @Override
    public final Object clone() {
        return (PageUriRequest) super.copyBuilder();
    }

    @Override
    public final f0 g() {
        return (PageUriRequest) clone();
    }

    @Override
    public final BaseMessageBuilder setParameterAs(String str, Object obj) {
        // This goes through the override of c, which calls the superclass setParameterAs, so the
        // pair does not loop.
        return (PageUriRequest) c(str, obj);
    }

    @Override
    public final BaseMessageBuilder copyBuilder() {
        return (PageUriRequest) clone();
    }
}
