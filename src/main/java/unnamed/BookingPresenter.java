/*
 * Presenter that ties an activity view to a booking form model. init sets the content view and
 * reads extras, and setMode chooses review or booking handling. onBookingLoaded parses the server
 * JSON into model items, builds the form through PublicItemsFormBuilder and finishes the view.
 * onActivityResult writes a value returned from another screen into the matching model item and
 * redraws that item.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.PublicActivity;

public class BookingPresenter extends BaseActivityHandler {
    /**
     * Starts empty, so onBookingLoaded takes the booking branch unless setMode("review") ran
     * first.
     */
    public String mode = "";
    public String bookingStatus = "";
    public String bookingType = "";
    public BookingFormPresenter model;
    public ActivityView view;
    public InputMethodManager inputMethodManager;
    public PublicItemsFormBuilder bookingSession;

    public BookingPresenter(ActivityView view, BookingFormPresenter model, InputMethodManager inputMethodManager) {
        this.inputMethodManager = inputMethodManager;
        this.view = view;
        this.model = model;
        // The view must also be a PublicActivity and a Context, or these casts throw
        // ClassCastException.
        PublicActivity mainActivity = (PublicActivity)view;
        Context context = (Context)view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A null intent or null extras throws here; the catch prints the trace and no item is
            // updated.
            Bundle bundle = data.getExtras();
            model.setItemValue(bundle.getString("field_name"), bundle.getString("value"),
                    bundle.getString("text"));

            view.updateItem(model.findItem(bundle.getString("field_name")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBookingLoaded(JSONObject data) {
        if (data != null) {
            bookingStatus = data.optString("booking_status");
            bookingType = data.optString("booking_type");
            String status = data.optString("cancel_lock_describe");
            if (mode.equals("review")) {
                // Example: user mode "2" with booking_status "2" builds profile items; any other
                // combination in review mode builds review items.
                if (AppPreferences.Companion.getInstance().getUserMode().equals("2") && bookingStatus.equals("2")) {
                    model.parseReviewData(data);
                    model.buildUserProfileItems();
                } else {
                    model.parseReviewData(data);
                    model.buildReviewItems();
                }
            } else {
                model.parseBookingData(data);
                model.buildBookingItems();
            }
            // Only shown when data is non-null, with the cancel-lock text as its third argument.
            view.showDialog(bookingType, bookingStatus, status);
        }
        // Runs even when data is null, so the form is rebuilt from whatever items the model
        // already holds.
        model.syncItemsFromData();
        bookingSession = new PublicItemsFormBuilder(view, model.getItems(), inputMethodManager, "booking", mode);
        bookingSession.buildForm();
        view.finishView();
    }

    public void loadForm() {
        this.view.dismiss();
    }

    public ArrayList<PublicItems> getItems() {
        return model.getItems();
    }

    public void updateItem(JSONObject jsonObject) {
        this.model.bindServerValues(jsonObject);
    }

    public boolean hasOptions() {
        return model.validateBooking();
    }

    public void init() {
        view.setContentView();
        view.getExtras();
    }

    public boolean isEnabled() {
        return model.isComplete2();
    }

    public void setMode(String mode) {
        this.mode = mode;
    }


}
