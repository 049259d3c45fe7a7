package unnamed;

/**
 * The spec an ItemSource exposes.
 */
public interface ItemSpec {
}
