/*
 * Pairs a View with a map of named values and a list of TransitionItem entries. Two instances are
 * equal when they refer to the same View object and their value maps are equal; the transitions
 * list plays no part in equality, hashing or toString.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewValues {
    public final ArrayList<TransitionItem> transitions = new ArrayList<>();
    public final Map<String, Object> values = new HashMap<>();
    public View view;

    public ViewValues(View view) {
        this.view = view;
    }

    @Deprecated
    public ViewValues() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ViewValues) {
            View from = this.view;
            ViewValues other = (ViewValues) obj;
            if (from == other.view && this.values.equals(other.values)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the view's hash times 31 with the map's hash and calls view.hashCode(), so it needs
     * a view, which the deprecated constructor does not set.
     */
    @Override
    public int hashCode() {
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public String toString() {
        String output = ((("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n") + "    view = " + this.view + "\n") + "    values:");
        for (String str : this.values.keySet()) {
            output = output + "    " + str + ": " + this.values.get(str) + "\n";
        }
        return output;
    }
}
