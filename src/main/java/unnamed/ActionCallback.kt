/*
 * Declares a single no-argument callback, onAction, for implementers to run an action.
 */
package unnamed

interface ActionCallback {

    fun onAction()

}
