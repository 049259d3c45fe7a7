package unnamed;

/**
 * What a RequestFactory makes of its Params.
 */
public class HttpResponse {
}
