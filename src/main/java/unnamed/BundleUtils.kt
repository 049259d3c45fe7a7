/*
 * Builds an Android Bundle from key/value pairs. Each value's put method is picked from its
 * runtime type, and the first matching `when` branch wins, so the order of branches matters.
 * Bundle is tested before Parcelable because a Bundle is itself Parcelable. CharSequence is tested
 * before Serializable because a String is both. Arrays are routed by their element class. A value
 * matching no branch throws IllegalArgumentException naming the key.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleUtils {
    @JvmStatic
    fun pairsToBundle(vararg pairs: Pair<String, Any?>): Bundle {
        // The pair count is only the initial capacity. A repeated key overwrites the earlier pair,
        // so the bundle can end up with fewer entries than pairs.
        val bundle = Bundle(pairs.size)
        for (pair in pairs) {
            val key = pair.first
            val value = pair.second
            when (value) {
                // A null value is stored as a null String, so the key is still present with a null
                // value.
                null -> bundle.putString(key, null as String?)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Short -> bundle.putShort(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is Array<*> -> {
                    // Any value matching `Array<*>` is a JVM array, so its component type exists
                    // and the `!!` cannot fail here.
                    val elementType = value.javaClass.componentType!!
                    when {
                        Parcelable::class.java.isAssignableFrom(elementType) -> @Suppress("UNCHECKED_CAST") bundle.putParcelableArray(key, value as Array<Parcelable>)
                        // String is tested before CharSequence, so an `Array<String>` goes to
                        // putStringArray rather than putCharSequenceArray.
                        String::class.java.isAssignableFrom(elementType) -> @Suppress("UNCHECKED_CAST") bundle.putStringArray(key, value as Array<String>)
                        CharSequence::class.java.isAssignableFrom(elementType) -> @Suppress("UNCHECKED_CAST") bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        // This is the fallback for other element classes. For example, an
                        // `Array<Int>` has Integer elements, which are Serializable, so the whole
                        // array is stored as one Serializable.
                        Serializable::class.java.isAssignableFrom(elementType) -> bundle.putSerializable(key, value as Array<Serializable>)
                        else -> {
                            // This is reached when the element class fits none of the above. For
                            // example, the element class of `Array<Any>` is Object, which is not
                            // Serializable.
                            throw IllegalArgumentException("Illegal value array type ${elementType.canonicalName} for key \"$key\"")
                        }
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                else -> {
                    // Types that Bundle only supports on newer API levels.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && value is IBinder) {
                        // These API-gated branches are reached only when no earlier branch
                        // matched. On a device below the required level, such a value falls
                        // through to the exception.
                        bundle.putBinder(key, value)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && value is Size) {
                        bundle.putSize(key, value)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && value is SizeF) {
                        bundle.putSizeF(key, value)
                    } else {
                        throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
                    }
                }
            }
        }
        // The bundle returned is a new one that holds every pair accepted above.
        return bundle
    }
}
