package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.PublicActivity;

/**
 * Presenter of the store/company screen: builds the postStore form from the company data, takes
 * the picker and photo results into the model and answers the screen's questions about it.
 */
public class PostJobPresenter extends BaseActivityHandler {
    public PostStoreHost view;
    public CompanyFormController model;
    public InputMethodManager inputMethodManager;
    public PublicItemsFormBuilder formBuilder;

    public PostJobPresenter(PostStoreHost view, CompanyFormController model, InputMethodManager inputMethodManager) {
        this.view = view;
        this.model = model;
        this.inputMethodManager = inputMethodManager;
    }

    public void initForm() {
        view.setContentView();
    }

    /** Loads the company data; the screen hands it back through bindData. */
    public void start() {
        view.refresh();
    }

    /**
     * The audit status is read first, since the builder makes a postStore form read-only while
     * the company is under review ("2") or verified ("3").
     */
    public void bindData(JSONObject data, String step) {
        model.loadAuditResult(data);
        PublicActivity.auditStatus = model.auditStatus;
        model.buildItems();
        model.syncPhotos();
        formBuilder = new PublicItemsFormBuilder(view, model.getItems(), inputMethodManager, "postStore");
        formBuilder.buildForm();
    }

    /**
     * A picker result carries field_name, value and text; a photo result adds photo_id and
     * photo_url, kept on the photo row.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        try {
            Bundle bundle = data.getExtras();
            String fieldName = bundle.getString("field_name");
            model.setItemValue(fieldName, bundle.getString("value"), bundle.getString("text"));
            PublicItems item = model.findItem(fieldName);
            if (bundle.containsKey("photo_url")) {
                if (fieldName.equals("storePhoto")) {
                    item.store_id = bundle.getString("photo_id");
                    item.store_path = bundle.getString("photo_url");
                } else if (fieldName.equals("idPhoto")) {
                    item.photo_path_id = bundle.getString("photo_id");
                    item.photo_path = bundle.getString("photo_url");
                }
            }
            view.updateItem(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCompanyName() {
        return model.getCompanyName();
    }

    /** 0 when the company verifies with its tax id document, 1 when with an ID card. */
    public int getVerifyType() {
        return model.hasTaxIdShown() ? 0 : 1;
    }

    /** Marks the fields the server refused with its messages. */
    public void showErrorMessage(JSONObject messageInfo) {
        model.fillFromJson(messageInfo);
    }

    public boolean hasChanges() {
        return model.hasChanges();
    }

    public boolean validate() {
        return model.isComplete();
    }

    public ArrayList<PublicItems> getItems() {
        return model.getItems();
    }
}
