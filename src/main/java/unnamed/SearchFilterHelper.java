package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.fenrilor.PublicActivity;

/**
 * Search conditions read from their JSON form (DialogHelper.buildSearchFilter): the condition
 * keys with their values.
 */
public class SearchFilterHelper {
    public final PublicActivity activity;
    public final JSONObject conditions;

    public SearchFilterHelper(PublicActivity activity, JSONObject conditions) {
        this.activity = activity;
        this.conditions = conditions;
    }

    /** Throws JSONException when json is not a JSON object. */
    public static SearchFilterHelper create(PublicActivity activity, String json) throws JSONException {
        return new SearchFilterHelper(activity, new JSONObject(json));
    }
}
