/*
 * Binds the child views of the dialog_layout resource to typed fields. inflate() inflates the
 * layout without attaching it, adds it to the parent only when asked, then passes the root to
 * bind(). bind() looks up each required child by id in a fixed order and builds the binding only
 * if every lookup succeeds. Callers therefore get either a fully populated binding or a
 * NullPointerException that names the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLayoutBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final CircleImageView avatar;

  public final ImageButton closeButton;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public DialogLayoutBinding(LinearLayout rootLayout, Button primaryButton,
      Button secondaryButton, CircleImageView avatar,
      ImageButton closeButton, LinearLayout contentLayout,
      CircleImageView thumbnail, TextView titleText,
      TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.avatar = avatar;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static DialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; attaching is
    // left to the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLayoutBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block can name it.
    missingId: {
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The content layout is the root view itself rather than a looked-up child, so it needs no
      // id check.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.thumbnail;
      CircleImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new DialogLayoutBinding((LinearLayout) rootView, primaryButton, secondaryButton,
          avatar, closeButton, contentLayout, thumbnail, titleText, subtitleText);
    }
    // This code is reached only through a break, so id is always the failing lookup;
    // getResourceName turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
