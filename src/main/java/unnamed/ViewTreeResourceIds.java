package unnamed;

/**
 * Resource id used for view tree owners.
 */
public final class ViewTreeResourceIds {

  /**
   * Holds the same value as R.id.view_tree_view_model_store_owner.
   */
  public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
}
