package unnamed;

/**
 * PublicItemsFormBuilder keeps one per form; nothing is called on it yet.
 */
public class RefreshLayoutHelper {
}
