/*
 * Function type with five contravariant parameters and a covariant result, adding nothing beyond
 * FunctionBase.
 */
package unnamed

import kotlin.jvm.internal.FunctionBase

public interface FiveArgFunction<in P1, in P2, in P3, in P4, in P5, out R> : FunctionBase<R>
