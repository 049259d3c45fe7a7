// Stands in for the Play-services parcelable that ResultCallback2 receives; no file or served library holds it.
package unnamed;

public class ResultData {
}
