/*
 * Produces a new DefaultViewModel on every create call.
 */
package unnamed

open class DefaultDisplayFactory: BaseFactory() {

    override fun create(): ViewModelHolder2 = DefaultViewModel()
}
