// Stands in for the shaded Cloud Vision client StandardQueryRequest's requests are made with; no served
// version holds it.
package unnamed;

public abstract class AbstractGoogleClient extends AbstractRequestClient {
}
