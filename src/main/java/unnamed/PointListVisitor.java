/*
 * Callback that visits a list of items through a ListIterator.
 */
package unnamed;

import java.util.ListIterator;

public interface PointListVisitor {
    public void visit(ListIterator<ListItem> iterator);
}
