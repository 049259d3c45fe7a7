package unnamed;

/**
 * A request that RequestFactory.Params is bound to.
 */
public class HttpRequest {
}
