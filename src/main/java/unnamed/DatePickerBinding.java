/*
 * View binding for the date_picker layout. inflate creates the layout and passes it to bind. bind
 * looks up each required child by id and builds the binding from the views it finds. If any child
 * is missing, bind throws a NullPointerException naming that child's resource. The binding keeps
 * the root ConstraintLayout, the two year labels, the two dividers and the year and month wheels.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tw.com.beldelix.customDatePickerView.WheelView;

public final class DatePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView startYearText;

  @NonNull
  public final AppCompatTextView endYearText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final WheelView yearWheel;

  @NonNull
  public final WheelView monthWheel;

  public DatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout datePickerRoot, @NonNull AppCompatTextView startYearText,
      @NonNull AppCompatTextView endYearText, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull WheelView yearWheel, @NonNull WheelView monthWheel) {
    this.rootView = rootView;
    this.startYearText = startYearText;
    this.endYearText = endYearText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.yearWheel = yearWheel;
    this.monthWheel = monthWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path. Only the case where
    // every view is found returns from inside it.
    missingId: {
      id = R.id.datePickerRoot;
      LinearLayout datePickerRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (datePickerRoot == null) {
        break missingId;
      }

      id = R.id.startYearText;
      AppCompatTextView startYearText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startYearText == null) {
        break missingId;
      }

      id = R.id.endYearText;
      AppCompatTextView endYearText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (endYearText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.yearWheel;
      WheelView yearWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      id = R.id.monthWheel;
      WheelView monthWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DatePickerBinding((ConstraintLayout) rootView, datePickerRoot, startYearText,
          endYearText, topDivider, bottomDivider, yearWheel, monthWheel);
    }
    // getResourceName returns the full "package:type/name" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
