package app.support

/** The string's decimal integer, or null when it is not one (e.g. "1029-3"). */
fun String.parseIntOrNull(): Int? = toIntOrNull()
