package unnamed;

/**
 * Every field except media_controller_compat_view_tag is a compile-time constant, so its value is
 * copied into each class that reads it. Changing a value means recompiling those classes.
 */
// The ids themselves stand in ViewIds, one table under both names.
public final class ResourceIds extends ViewIds {

    public ResourceIds() {
    }
}
