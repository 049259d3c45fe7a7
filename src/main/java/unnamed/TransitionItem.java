package unnamed;

/**
 * A transition that targets the view of a ViewValues.
 */
public class TransitionItem {
}
