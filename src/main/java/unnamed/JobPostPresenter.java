package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import org.json.JSONObject;

import tw.com.fenrilor.ModelItem.PublicItems;
import tw.com.fenrilor.PublicActivity;

/**
 * Presenter of the job/case posting screen: builds the postpart (job) or postMission (case) form
 * from the server's edit data, takes picker results into the model and keeps the rows that depend
 * on other rows in step.
 */
public class JobPostPresenter extends BaseActivityHandler {
    public FormErrorListener view;
    public JobPostForm model;
    public InputMethodManager inputMethodManager;
    public PublicItemsFormBuilder formBuilder;

    public JobPostPresenter(FormErrorListener view, JobPostForm model, InputMethodManager inputMethodManager) {
        this.view = view;
        this.model = model;
        this.inputMethodManager = inputMethodManager;
    }

    public void initViews() {
        view.setContentView();
        view.getExtras();
    }

    /** Asks the server for the edit form; the screen hands it back through bindJobData/bindCaseData. */
    public void loadData() {
        view.showLoadingLayout();
        view.reloadData();
    }

    public void bindJobData(JSONObject data) {
        model.parseItemsFromJson(data);
        model.initPostItems();
        buildForm("postpart");
    }

    public void bindCaseData(JSONObject data) {
        model.parseItemsFromJson(data);
        model.initMemberItems();
        buildForm("postMission");
    }

    public final void buildForm(String mode) {
        model.fillItemValues();
        formBuilder = new PublicItemsFormBuilder(view, model.getItems(), inputMethodManager, mode);
        formBuilder.buildForm();
    }

    public void showErrorMessage(JSONObject error) {
        model.showServerErrors(error);
    }

    public boolean hasChanges() {
        return model.hasChanges();
    }

    public ArrayList<PublicItems> getItems() {
        return model.getItems();
    }

    /** The chosen job type, which the content editor opens with. */
    public String getKey() {
        return model.getJobType();
    }

    /** The salary type picked on the salary row ("1", "2" or "4"). */
    public void setValue(String data) {
        PublicItems salaryType = model.findItem("salary_type");
        if (salaryType != null) {
            salaryType.value = data;
        }
    }

    /**
     * The location choice shows the area and address rows only for on-site work ("1").
     */
    public void onItemClick(PublicItems item) {
        if (item.type.equals("radio_location")) {
            showRows(item.value.equals("1"));
        }
    }

    /** A part-time job always has its area and address rows shown. */
    public void showAreaPicker() {
        showRows(true);
    }

    public final void showRows(boolean shown) {
        for (PublicItems row : model.getItems()) {
            if ((row.field_name.equals("job_area") || row.field_name.equals("job_address")) && row.lin_main != null) {
                row.lin_main.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** A work date range changed on its start (1) or end (2): the row shows the new range. */
    public void onValueChanged(PublicItems item, int which) {
        view.updateItem(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Bundle bundle = data.getExtras();
            String fieldName = bundle.getString("field_name");
            model.setItemValue(fieldName, bundle.getString("value"), bundle.getString("text"));
            view.updateItem(model.findItem(fieldName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Back from the store page, the store rows take the stored company. */
    public void onResume() {
        model.refreshStoreFields();
    }

    /** Scrolling the form puts the keyboard away. */
    public void onScroll() {
        View focus = ((PublicActivity) view).getCurrentFocus();
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
