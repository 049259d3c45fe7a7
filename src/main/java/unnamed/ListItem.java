package unnamed;

/**
 * An item a PointListVisitor walks over.
 */
public interface ListItem {
}
