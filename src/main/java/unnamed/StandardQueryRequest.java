/*
 * Generic request carrying standard query parameters annotated with g0. Several of them use
 * explicit names such as "access_token" and "upload_protocol". Every parameter-setting override
 * ends in setCustomParameter, which calls the superclass setParameterAbstract and casts the result
 * back to this type. Both client getters resolve to the superclass getRequestClient, cast to
 * AbstractGoogleClient.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.f0;
import com.google.android.gms.internal.firebase_ml.g0;

public class StandardQueryRequest<T> extends AbstractGoogleClientRequest<T> {
    @g0("$.xgafv")
    private String $Xgafv;
    @g0("access_token")
    private String accessToken;
    @g0
    private String alt;
    @g0
    private String callback;
    @g0
    private String fields;
    @g0
    private String key;
    @g0("oauth_token")
    private String oauthToken;
    @g0
    private Boolean prettyPrint;
    @g0
    private String quotaUser;
    @g0("upload_protocol")
    private String uploadProtocol;
    @g0
    private String uploadType;

    public StandardQueryRequest(AbstractGoogleClient abstractGoogleClient, String requestMethod, String uriTemplate, Object content, Class<T> responseClass) {
        super(abstractGoogleClient, requestMethod, uriTemplate, content, responseClass);
    }

    @Override
    public f0 c(String parameterName, Object parameterValue) {
        return setCustomParameter(parameterName, parameterValue);
    }

    @Override
    public RequestBuilder2 setParameterBuilder(String name, Object value) {
        // This reaches setCustomParameter through c, so both setter overrides share one path.
        return (StandardQueryRequest) c(name, value);
    }

    @Override
    public final ClientBase getClient() {
        return (AbstractGoogleClient) super.getRequestClient();
    }

    @Override
    public AbstractGoogleClientRequest setParameterAbstract(String name, Object value) {
        return (StandardQueryRequest) c(name, value);
    }

    @Override
    public final AbstractRequestClient getRequestClient() {
        // getClient reads the superclass getRequestClient directly, so this chain ends there
        // instead of looping.
        return (AbstractGoogleClient) getClient();
    }

    public StandardQueryRequest<T> setCustomParameter(String name, Object value) {
        // The explicit super call matters: calling setParameterAbstract on this would go back to c
        // and recurse.
        return (StandardQueryRequest) super.setParameterAbstract(name, value);
    }
}
