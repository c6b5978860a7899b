package app.support

import java.net.URLEncoder

/** Joins the parts of addresses, amounts and names that the screens and requests put together. */
object UrlBuilder {

    /** The base followed by the path; a missing part counts as empty, and a slash on both sides counts once. */
    fun build(base: String?, path: String?): String {
        val start = base.orEmpty()
        val end = path.orEmpty()
        return if (start.endsWith("/") && end.startsWith("/")) start + end.substring(1) else start + end
    }

    fun buildUrl(base: String?, path: String?): String = build(base, path)

    /** The currency symbol followed by the amount. */
    fun formatAmount(symbol: String?, amount: String?): String = build(symbol, amount)

    /** The parts that hold text, separated by one space. */
    fun combine(first: String?, second: String?): String =
        listOfNotNull(first, second).filter { it.isNotBlank() }.joinToString(" ")

    fun join(first: String?, second: String?): String = combine(first, second)

    fun fullName(firstName: String?, lastName: String?): String = combine(firstName, lastName)

    /** The value in the form a query string or header carries (UTF-8, form encoding). */
    fun encodeUrl(value: String?): String = URLEncoder.encode(value.orEmpty(), "UTF-8")
}
