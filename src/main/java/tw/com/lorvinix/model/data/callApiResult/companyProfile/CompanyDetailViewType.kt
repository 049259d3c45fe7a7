/*
 * Lists company detail row kinds, each with an integer code.
 */
package tw.com.lorvinix.model.data.callApiResult.companyProfile

enum class CompanyDetailViewType(val type: Int) {
    HEADER(0),
    DESCRIPTION(1),
    TAGS(2),
    DNA(3),
    ENV_PHOTO(4);

    companion object {
        /**
         * Throws NoSuchElementException when no code matches.
         */
        fun fromInt(value: Int) = values().first { it.type == value }
    }
}
