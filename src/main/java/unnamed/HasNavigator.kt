/*
 * Marks a type that exposes a read-only Scope2 navigator.
 */
package unnamed

interface HasNavigator {
    val navigator: Scope2
}
