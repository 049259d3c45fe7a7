package unnamed

/**
 * A cancellation handler of the continuation's own (DisposeOnCancel); the result state keeps it
 * as its cancelHandler (CompletedContinuation).
 */
abstract class CancelHandler : CancelHandlerBase()
