package unnamed;

import tw.com.fenrilor.PublicActivity;

/**
 * The "active" JavaScript bridge that tw.com.fenrilor.WebView adds to its page: it holds the
 * screen that shows the page.
 */
public class ActiveJsInterface {
    public final PublicActivity activity;

    public ActiveJsInterface(PublicActivity activity) {
        this.activity = activity;
    }
}
