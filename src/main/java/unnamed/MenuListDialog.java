/*
 * Holds a title, menu items and listener, and lets the caller set the marked row and whether the
 * dialog can be cancelled. show then builds an AlertDialog single-choice list from each item's
 * value. A tap dismisses the dialog before calling the listener with the tapped index and item;
 * with a null listener the tap only closes it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

import tw.com.fenrilor.ModelItem.DialogMenuItem;

/**
 * DialogHelper.showMenuDialog: a titled list of menu items, one of them marked, where a tap picks
 * the item and closes the list.
 */
public class MenuListDialog {

    public interface OnMenuItemListener {
        void onItemSelected(int index, DialogMenuItem item);
    }

    public final Activity activity;
    public final String title;
    public final List<DialogMenuItem> items;
    public final OnMenuItemListener listener;
    /**
     * 0 marks the first row; for AlertDialog, -1 marks none.
     */
    public int selectedIndex = 0;
    public boolean cancelable = true;

    public MenuListDialog(Activity activity, String title, List<DialogMenuItem> items, OnMenuItemListener listener) {
        this.activity = activity;
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    public static MenuListDialog create(Activity activity, String title, List<DialogMenuItem> items, OnMenuItemListener listener) {
        return new MenuListDialog(activity, title, items, listener);
    }

    /**
     * Takes effect only if called before show, since show reads the value once.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        // Labels keep the items' order, so the index the list reports maps straight back into
        // items.
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).value;
        }
        new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable)
                .setSingleChoiceItems(labels, selectedIndex, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onItemSelected(which, items.get(which));
                    }
                })
                .show();
    }
}
