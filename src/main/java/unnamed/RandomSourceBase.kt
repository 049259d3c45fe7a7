package unnamed

import java.util.Random

abstract class RandomSourceBase : ViewModelHolder2(){

    override fun nextIntBounded(bound: Int): Int {
        // Bounds a full-range int with mod instead of Random.nextInt(bound).
        return mod(this.getRandom().nextInt(), bound)
    }

    override fun nextInt2(): Int {
        return this.getRandom().nextInt()
    }

    /**
     * Subclasses supply the generator both methods draw from.
     */
    abstract fun getRandom(): Random
}
