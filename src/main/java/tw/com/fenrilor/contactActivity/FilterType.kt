/*
 * Names the uiType strings that sendFilterBundle compares filter items against.
 */
package tw.com.fenrilor.contactActivity

enum class FilterType(private val value: String) {
    Single("single"),
    Multiple("multiple"),
    Age("age"),
    Switch("switch");

    fun getValue(): String = value
}
