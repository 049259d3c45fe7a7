/*
 * Declares an abstract base type that implements Supplier2 and adds no members.
 */
package unnamed

abstract class AbstractHolder : Supplier2
