// Stands in for the Clearcut request parcelable that ClearcutService sends; no file or served library holds it.
package unnamed;

public class ClearcutRequestBody {
}
