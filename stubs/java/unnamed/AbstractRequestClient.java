// Stands in for the shaded JSON API client (google-api-client's AbstractGoogleJsonClient) a JSON request is
// made with; no served version holds it.
package unnamed;

public abstract class AbstractRequestClient extends ClientBase {
}
