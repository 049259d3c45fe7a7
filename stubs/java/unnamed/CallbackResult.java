// Stands in for the Play-services result type that ResultCallback receives; no file or served library holds it.
package unnamed;

public class CallbackResult {
}
