/*
 * Single-method callback that receives two nullable string values in one call.
 */
package unnamed

interface StringPairCallback {
    fun onValuesChanged(first: String?, second: String?)
}
