/*
 * Delegate for one stored preference whose type is chosen from the default on read and from the
 * assigned value on write.
 */
package unnamed

import android.content.Context
import tw.com.fenrilor.ChickPt
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String, Boolean or Int kept under key in the named preferences file, read and written on each
 * access.
 */
class PreferenceProperty<T>(private val file: String, private val key: String, private val default: T) :
    ReadWriteProperty<Any?, T> {

    private val prefs
        get() = ChickPt.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE)

    /**
     * Anything not Boolean or Int, including a null default, is read as a String, so with a null
     * default an unset key reads as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        else -> prefs.getString(key, default as String?)
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The edits are stored with Editor.apply(), which writes them to disk asynchronously.
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }
}
