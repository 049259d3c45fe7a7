package unnamed;

/**
 * Told the outcome of a report sent through ReportController.start.
 */
public interface ResultListener2 {
    void onResult(ReportResult result);
}
