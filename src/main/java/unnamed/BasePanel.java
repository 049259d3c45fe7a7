package unnamed;

import android.widget.LinearLayout;

/**
 * A search panel (SearchMenuPanel, SearchFilterPanel). It tells its listener, with its panelType,
 * when the selection changes or the panel is confirmed, expanded or closed. The two panels name
 * the shared actions differently, so each pair of names below leads to the one the panel defines.
 */
public abstract class BasePanel {
    public int panelType;
    public Listener listener;

    public interface Listener {
        void onFilterUpdated();

        void onSelectionChanged(int panelType);

        void onExpand(int panelType);

        void onConfirm(int panelType);

        void onClose(int panelType);
    }

    public abstract int getSelectedCount();

    public abstract boolean hasSelection();

    public void clearAll() {
        reset();
    }

    public void reset() {
        clearAll();
    }

    public LinearLayout getPanel() {
        return getPanelLayout();
    }

    public LinearLayout getPanelLayout() {
        return getPanel();
    }

    public void setPanelShown(boolean shown) {
        setExpanded(shown);
    }

    public void setExpanded(boolean expand) {
        setPanelShown(expand);
    }

    public boolean isPanelShown() {
        return isExpanded();
    }

    public boolean isExpanded() {
        return isPanelShown();
    }
}
