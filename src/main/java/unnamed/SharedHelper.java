/*
 * Holds one eagerly created shared instance; both alert methods have empty bodies, so calls return
 * at once and no argument is read.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

/** Deprecated singleton whose methods do nothing. */
@Deprecated
public class SharedHelper {
    /**
     * Public and not final, so other code can reassign it and getInstance then returns the new
     * object; the implicit public constructor also allows further instances.
     */
    public static SharedHelper instance = new SharedHelper();

    /** Get single instance of this class. */
    @RecentlyNonNull
    public static SharedHelper getInstance() {
        // No lazy creation happens here; the instance exists once the class is initialized.
        return instance;
    }

    /** Does nothing. */
    public void showAlert(@RecentlyNonNull Context context, @RecentlyNonNull String tag,
                          int alertType, @RecentlyNonNull String title,
                          @RecentlyNonNull String message, @RecentlyNonNull String actionName,
                          int priority, @RecentlyNonNull List<String> autoAnswers) {

    }

    /** Does nothing. */
    public void showAlertWithDelay(@RecentlyNonNull Context context, @RecentlyNonNull String tag,
                                   int alertType, @RecentlyNonNull String title,
                                   @RecentlyNonNull String message, @RecentlyNonNull String actionName,
                                   int priority,
                                   @RecentlyNonNull List<String> autoAnswers,
                                   long duration) {

    }
}
