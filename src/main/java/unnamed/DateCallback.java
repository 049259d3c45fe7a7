package unnamed;

/**
 * Receives the date and time picked in a BookingDateTimeDialog.
 */
public interface DateCallback {
    /**
     * @param date     the pick as shown, "yyyy/M/d H:m"
     * @param yearDate the pick as sent, "yyyy-M-d H:m"
     */
    void onDateSelected(String date, String yearDate);
}
