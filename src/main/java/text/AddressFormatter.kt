package text

/** Joins texts one after another, as address lines and codes are built. */
object AddressFormatter {
    /** The five texts in order, in a builder that more can be appended to ("1".."5" gives "12345"). */
    @JvmStatic
    fun joinFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}
