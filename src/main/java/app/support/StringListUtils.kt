/*
 * Provides string helpers: a case-insensitive list search and the first space-separated word of a
 * nullable string, with a Java-callable wrapper.
 */
package app.support

object StringListUtils {
    fun List<String>.containsIgnoreCase(s: String): Boolean {
        if (this.isEmpty()) return false
        for (value in this) {
            if (value.equals(s, ignoreCase = true)) return true
        }
        return false
    }

    fun String?.firstToken(): String {
        // Splits on single spaces, so "one two" gives "one" and " one" gives an empty token.
        return if (this.isNullOrEmpty()) "" else this.split(" ").getOrElse(0) { this }
    }

    @JvmName("firstTokenOf")
    fun firstToken(value: String?): String = value.firstToken()
}
