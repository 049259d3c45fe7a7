package unnamed;

/**
 * Reads a request or response body into an object; FormUrlEncodedDecoder reads form bodies.
 */
public interface BodyParser {
}
