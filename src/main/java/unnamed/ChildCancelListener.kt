/*
 * Extends Refreshable2 with a callback receiving the Throwable that cancelled a child.
 */
package unnamed

interface ChildCancelListener: Refreshable2 {
    fun onChildCancelled(cause: Throwable): Boolean
}
