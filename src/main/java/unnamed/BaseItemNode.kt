package unnamed

import kotlinx.coroutines.Job as jz0

/**
 * Adds nothing of its own; the job goes straight to the base class.
 */
abstract class BaseItemNode<J : jz0>(
    job: J
) : CancellableContinuationBase<J>(job)
