// Stands in for the shaded API client base (google-api-client's AbstractGoogleClient) a request is made with;
// no served version holds it.
package unnamed;

public abstract class ClientBase {
}
