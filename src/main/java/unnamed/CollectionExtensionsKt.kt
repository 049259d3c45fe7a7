/*
 * Adds all elements to the receiver and reports whether it changed; a Collection goes through a
 * single addAll call.
 */
package unnamed

fun <T> MutableCollection<in T>.addAllInto(elements: Iterable<T>): Boolean {

    if (elements is Collection) {
        return this.addAll(elements)
    } else {
        var result = false
        for (item in elements) {
            if (this.add(item)) result = true
        }

        return result
    }


}
