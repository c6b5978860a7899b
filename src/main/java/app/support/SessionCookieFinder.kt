package app.support


/**
 * Finds the session cookie in a list of cookies.
 */
object SessionCookieFinder {
    fun findSessionCookie(cookies: List<String>): String {
        // Returns the first cookie matched by the "sharedsession=" check, or an empty string when
        // none matches.
        return cookies
            .firstOrNull { it.contains("sharedsession=") }
            ?: ""
    }
}
