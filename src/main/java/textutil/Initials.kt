package textutil

/** The initials of a name: the first letter of its first and of its last word, upper-cased ("Ada M. Lovelace" gives "AL"). */
fun getInitials(name: String): String {
    val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return when (words.size) {
        0 -> ""
        1 -> words[0].take(1).uppercase()
        else -> (words.first().take(1) + words.last().take(1)).uppercase()
    }
}
