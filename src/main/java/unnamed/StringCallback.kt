/*
 * Single-method callback receiving a nullable string value.
 */
package unnamed

interface StringCallback {
    fun accept(value: String?)
}
