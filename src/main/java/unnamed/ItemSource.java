/*
 * Declares a source that reports an ItemSpec, an item count and an enabled state.
 */
package unnamed;

public interface ItemSource {
    ItemSpec getItemSpec();

    int getItemCount();

    boolean isEnabled();
}
