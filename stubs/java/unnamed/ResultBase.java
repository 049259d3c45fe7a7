// Stands in for the Play-services result base that bounds ResultHolder; no file or served library holds it.
package unnamed;

public class ResultBase {
}
