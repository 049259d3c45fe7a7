// Stands in for the Vision API per-image annotate response that AnnotateResponseBatch lists; no file holds it.
package unnamed;

public class AnnotateResponse {
}
