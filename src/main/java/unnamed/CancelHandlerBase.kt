package unnamed

/**
 * A handler a cancellable continuation runs with the cause once it is cancelled (InvokeOnCancellation).
 */
abstract class CancelHandlerBase : (Throwable?) -> Unit
