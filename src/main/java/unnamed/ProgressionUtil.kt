/*
 * Finds the last value a stepped Int progression reaches, using a mod that stays in 0 until b for
 * positive b.
 */
package unnamed

fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

/**
 * For 1, 10, step 4: 10 - differenceModulo(10, 1, 4) = 10 - 1 = 9.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> when {
        start >= end -> end
        else -> end - differenceModulo(end, start, step)
    }
    step < 0 -> when {
        start <= end -> end
        else -> end + differenceModulo(start, end, -step)
    }
    else -> throw IllegalArgumentException("Step is zero.")
}

fun mod(a: Int, b: Int): Int {
    val r = a % b
    return if (r >= 0) r else r + b
}
