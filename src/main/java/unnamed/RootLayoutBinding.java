/*
 * View binding for a layout whose root is a ConstraintLayout holding one required
 * AppCompatTextView. inflate builds the layout from resource 2131493194 and hands it to bind. bind
 * looks up the text view by ID 2131299004 and wraps the views. rootLayout and containerLayout end
 * up holding the same root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RootLayoutBinding implements ViewBinding {
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView textView;

    public RootLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.containerLayout = constraintLayout2;
        this.textView = appCompatTextView;
    }

    public static RootLayoutBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = 2131299004;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299004);
        if (appCompatTextView != null) {
            // The root is passed twice, so containerLayout and rootLayout are the same object.
            return new RootLayoutBinding(constraintLayout, constraintLayout, appCompatTextView);
        }
        // Fails when the layout lacks the text view, and names the missing ID's resource in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RootLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The view is inflated without attaching it and then added by hand when z is true. In that
     * case viewGroup must not be null.
     */
    public static RootLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131493194, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
