/*
 * Abstract continuation for a suspend lambda that exposes its arity and, while intercepted is
 * null, renders itself as a lambda in toString.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContextContinuation(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (intercepted == null) Reflection.renderLambdaToString(this)
        else super.toString()
}
