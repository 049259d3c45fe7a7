// Stands in for the Play-services location request parcelable that CallbackListener receives; no file or served library holds it.
package unnamed;

public class LocationRequestData {
}
