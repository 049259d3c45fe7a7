// Stands in for the Play-services holder that ResultCallback3 registers; no file or served library holds it.
package unnamed;

public class ResultHolder2<S> {
}
