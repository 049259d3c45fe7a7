package unnamed

/**
 * Adds nothing of its own; dialog fragments get MainDispatcher's behaviour through it.
 */
abstract class BaseDialogFragment : MainDispatcher()
