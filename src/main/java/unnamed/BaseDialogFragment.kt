/*
 * Abstract dialog fragment base that declares no members beyond MainDispatcher.
 */
package unnamed

internal abstract class BaseDialogFragment : MainDispatcher()
