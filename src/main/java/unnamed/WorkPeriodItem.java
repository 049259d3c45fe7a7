package unnamed;

import tw.com.lorvinix.model.data.callApiParameter.request.WorkPeriodType;

/**
 * One work shift row of the work-period picker: its start and end time and whether the row is
 * chosen for deletion.
 */
public class WorkPeriodItem {
    private final String startTime;
    private final String endTime;
    private final WorkPeriodType type;
    private boolean selected = false;

    public WorkPeriodItem(String startTime, String endTime, WorkPeriodType type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    /** The shift this row stands for; its code is what the picker returns. */
    public WorkPeriodType getType() {
        return type;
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
