/*
 * Three-part version packed into one Int, one byte per part; that packed value drives ordering,
 * hashing and equality.
 */
package unnamed

internal data class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    private val packedValue = pack(major, minor, patch)

    override fun compareTo(other: Version): Int {
        return this.packedValue - other.packedValue
    }

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val current = BuildConfig.version
    }

    private fun pack(major: Int, minor: Int, patch: Int): Int {
        // Each part must fit in a byte, otherwise construction throws IllegalArgumentException.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Example: 1.2.3 packs to 65536 + 512 + 3 = 66051, so comparison goes by major, then
        // minor, then patch.
        return (major shl 16) + (minor shl 8) + patch
    }

    override fun hashCode(): Int {
        return packedValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? Version)?.packedValue == packedValue
    }
}
