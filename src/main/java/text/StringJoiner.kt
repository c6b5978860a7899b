package text

/** Joins strings, such as a token type, " " and a token into one header value. */
object StringJoiner {

    @JvmStatic
    fun join(first: String?, separator: String, second: String?): String = "$first$separator$second"

    @JvmStatic
    fun concat(first: String?, separator: String, second: String?): String = join(first, separator, second)
}
