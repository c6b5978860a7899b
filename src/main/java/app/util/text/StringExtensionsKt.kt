package app.util.text

import java.util.Locale

// Returns only the first character, upper-cased, or an empty string for an empty name.
fun capitalize(name: String): String {
    if (name.isNotEmpty()) {
        return name.substring(0, 1).uppercase(Locale.ROOT)
    }
    return ""
}

/**
 * True only for the codes "01" and "07"; any other string, including empty, is false.
 */
fun String.isDomesticCode(): Boolean = when (this) {
    "01",
    "07" -> true

    else -> false
}

/**
 * True only for "01" and "03", so "01" counts as both domestic and international.
 */
fun String.isInternationalCode(): Boolean {
    return this == "01" || this == "03"
}
