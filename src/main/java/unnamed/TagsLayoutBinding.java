/*
 * Binds the views of the tags_layout resource to typed fields. inflate builds the view tree
 * without attaching it, optionally adds it to the parent, then hands it to bind. bind looks up ten
 * child views by ID and builds the binding only when all of them are found; otherwise it throws,
 * naming the first missing one. The root and six of the children are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tw.com.beldelix.customTagView.TagsEditText;

public final class TagsLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts whatever view it receives to ConstraintLayout, so a
     * root of another type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TagsEditText tagsEdit;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView footerView;

    /**
     * Receives every view that bind found; buttonClear, layoutSearch, progressView and otherView
     * only have to exist and are not stored.
     */
    public TagsLayoutBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout buttonClear,
                             @NonNull TagsEditText tagsEdit,
                             @NonNull FrameLayout layoutSearch,
                             @NonNull AppCompatImageView image,
                             @NonNull ProgressBar progressView,
                             @NonNull XRecyclerView recyclerView,
                             @NonNull AppCompatTextView titleView,
                             @NonNull AppCompatTextView subtitleView,
                             @NonNull AppCompatTextView footerView,
                             @NonNull AppCompatTextView otherView) {
        this.rootView = rootView;
        this.tagsEdit = tagsEdit;
        this.image = image;
        this.recyclerView = recyclerView;
        // titleView, subtitleView and footerView hold the text1, text2 and text3 views, in the
        // order bind passes them.
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagsLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the returned view is the layout root rather
        // than the parent; attaching, when asked, is done by hand below.
        View root = inflater.inflate(R.layout.tags_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagsLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so after a failed check it names the view
        // that was missing.
        int id;
        id = R.id.buttonClear;
        // Lookups run in a fixed order: buttonClear, tags_edit, layoutSearch, image, progress,
        // recycler_view, then text1 through text4; the first null ends the chain.
        ConstraintLayout buttonClear = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (buttonClear != null) {
            id = R.id.tags_edit;
            TagsEditText tagsEdit = (TagsEditText) ViewBindings.findChildViewById(rootView, id);
            if (tagsEdit != null) {
                id = R.id.layoutSearch;
                FrameLayout layoutSearch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutSearch != null) {
                    id = R.id.image;
                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.progress;
                        ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressView != null) {
                            id = R.id.recycler_view;
                            XRecyclerView recyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.text1;
                                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleView != null) {
                                    id = R.id.text2;
                                    AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleView != null) {
                                        id = R.id.text3;
                                        AppCompatTextView footerView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (footerView != null) {
                                            id = R.id.text4;
                                            AppCompatTextView otherView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (otherView != null) {
                                                // Reached only when all ten lookups returned a view.
                                                return new TagsLayoutBinding((ConstraintLayout) rootView,
                                                        buttonClear, tagsEdit, layoutSearch, image, progressView,
                                                        recyclerView, titleView, subtitleView, footerView, otherView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if image and text2 are both missing, the chain stops at image, so id is
        // R.id.image and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
