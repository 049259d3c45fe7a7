/*
 * Kotlin extensions that box primitives into Java wrapper objects.
 */
@file:Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")

package unnamed

fun Boolean.boxBoolean(): Boolean? =
        java.lang.Boolean.valueOf(this)
fun Int.boxInt(): java.lang.Integer =
        java.lang.Integer(this)
