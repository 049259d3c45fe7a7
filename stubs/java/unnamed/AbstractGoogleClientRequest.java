// Stands in for the shaded JSON API client request (google-api-client's AbstractGoogleJsonClientRequest) that
// StandardQueryRequest extends: the HTTP method, URI template, content and response class of one call; no
// served version holds it.
package unnamed;

public class AbstractGoogleClientRequest<T> extends RequestBuilder2<T> {
    private final String requestMethod;
    private final String uriTemplate;
    private final Object content;
    private final Class<T> responseClass;

    public AbstractGoogleClientRequest(AbstractRequestClient client, String requestMethod, String uriTemplate, Object content, Class<T> responseClass) {
        super(client);
        this.requestMethod = requestMethod;
        this.uriTemplate = uriTemplate;
        this.content = content;
        this.responseClass = responseClass;
    }

    public AbstractRequestClient getRequestClient() {
        return (AbstractRequestClient) super.getClient();
    }

    public AbstractGoogleClientRequest setParameterAbstract(String name, Object value) {
        return (AbstractGoogleClientRequest) super.setParameterBuilder(name, value);
    }
}
