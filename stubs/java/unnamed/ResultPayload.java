// Stands in for the Play-services result a ResultCallbackBase receives; no served version holds it.
package unnamed;

public class ResultPayload {
}
