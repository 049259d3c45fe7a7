package unnamed;

import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper.showReportSheet: lists the report kinds (reportType: kind code to label); the kind
 * picked is reported on reportId through ReportController, whose answer is shown, and the
 * callback runs once it has come.
 */
public class ReportSheetHelper {

    public static void show(final PublicActivity activity, final String reportId, JSONObject reportType, final ButtonAction callback) {
        final List<String> kinds = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        Iterator<String> keys = reportType.keys();
        while (keys.hasNext()) {
            String kind = keys.next();
            kinds.add(kind);
            labels.add(reportType.optString(kind));
        }
        new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    activity.showProgress(activity.getContext(), "讀取中");
                    new ReportController(activity).start(reportId, reportId, kinds.get(which), "", result -> {
                        ToastHelper.getInstance().showCenteredMessage(activity.getContext(), result.message);
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    });
                })
                .show();
    }
}
