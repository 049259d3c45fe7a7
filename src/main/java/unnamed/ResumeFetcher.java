package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import tw.com.fenrilor.PublicActivity;

/**
 * DialogHelper.fetchResumeData: asks for a text about one record (source screen, record id and
 * type) and hands the record id and the text to callback.onResult.
 */
public class ResumeFetcher {
    public final String source;
    public final String id;
    public final String type;
    public final EditText input;

    public ResumeFetcher(PublicActivity activity, String source, String id, String type, final ApiCallback callback) {
        this.source = source;
        this.id = id;
        this.type = type;
        this.input = new EditText(activity);
        new AlertDialog.Builder(activity).setView(input)
                .setPositiveButton("確定", (d, w) -> {
                    if (callback != null) {
                        callback.onResult(ResumeFetcher.this.id, input.getText().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static ResumeFetcher create(PublicActivity activity, String source, String id, String type, ApiCallback callback) {
        return new ResumeFetcher(activity, source, id, type, callback);
    }
}
