package unnamed

/**
 * A name that tells definitions of one type apart (StringValue, QualifiedTypeKey).
 */
interface Qualifier {
    val value: String
}
