package unnamed;

/**
 * One work shift row of the work-period picker: its start and end time and whether the row is
 * chosen for deletion.
 */
public class WorkPeriodItem {
    private final String startTime;
    private final String endTime;
    private boolean selected = false;

    public WorkPeriodItem(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
