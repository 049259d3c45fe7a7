/*
 * View binding for the dialog_notice layout. inflate inflates the layout without attaching it and
 * optionally adds it to a parent. bind then looks up the content layout, icon and title children
 * by id. A binding is returned only when all three are found, and the root view must itself be a
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogNoticeBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;

    public DialogNoticeBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, AppCompatImageView iconView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogNoticeBinding bind(View view) {
        // The id is tracked as each lookup proceeds, so the error below names the first view that
        // was missing.
        int id = R.id.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) BindingUtils.findChildView(view, id);
        if (contentLayout != null) {
            id = R.id.icon_view;
            AppCompatImageView iconView = (AppCompatImageView) BindingUtils.findChildView(view, id);
            if (iconView != null) {
                id = R.id.title_view;
                AppCompatTextView titleView = (AppCompatTextView) BindingUtils.findChildView(view, id);
                if (titleView != null) {
                    // The root is cast here, so a root that is not a ConstraintLayout throws
                    // ClassCastException.
                    return new DialogNoticeBinding((ConstraintLayout) view, contentLayout, iconView, titleView);
                }
            }
        }

        // Example: if the content layout is found but icon_view is not, id still holds
        // R.id.icon_view, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static DialogNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the inflated view itself rather than the
        // parent, which bind relies on.
        View root = inflater.inflate(R.layout.dialog_notice, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }

        return bind(root);
    }
}
