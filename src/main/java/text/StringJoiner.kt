package text

/** Joins strings, such as a token type, " " and a token into one header value. */
object StringJoiner {

    @JvmStatic
    fun join(first: String?, separator: String, second: String?): String = "$first$separator$second"

    @JvmStatic
    fun concat(first: String?, separator: String, second: String?): String = join(first, separator, second)

    /** Joins any number of parts in order; a null part reads "null", as in a string template. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
