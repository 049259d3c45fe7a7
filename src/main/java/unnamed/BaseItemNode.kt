/*
 * Abstract node type passing its job straight to CancellableContinuationBase.
 */
package unnamed

import kotlinx.coroutines.Job

abstract class BaseItemNode<J : Job>(
    job: J
) : CancellableContinuationBase<J>(job)
