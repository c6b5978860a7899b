package app.talvetra

import java.util.regex.Pattern

/**
 * Extension method to check a string for the presence of a + or % character
 */
fun String.containsPlusOrPercent() : Boolean {
    // The lookahead sits at the start and consumes nothing, so find() is true if any + or %
    // appears before a line break.
    val plusRegex = Pattern.compile("^(?=.*[+%])")
    val matcher = plusRegex.matcher(this)
    return matcher.find()
}

/**
 * Extension method to check a string for the presence of non-alphanumeric character that is not a space
 */
fun String.containsSpecialChar() : Boolean {
    // Case-insensitive, so only characters outside ASCII letters, digits and space count; accented
    // letters and underscores count as special.
    val specialCharRegex = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
    val matcher = specialCharRegex.matcher(this)
    return matcher.find()
}

/**
 * Extension method to check a string for the presence of a disallowed character
 */
fun String.containsDisallowedChar(): Boolean {
    // Same class as containsSpecialChar, so both checks accept and reject the same characters.
    val specialCharRegex = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
    val matcher = specialCharRegex.matcher(this)
    return matcher.find()
}

/**
 * Extension method to check a string for the presence of a reserved symbol, such as $ or &
 */
fun String.containsReservedSymbol() : Boolean {
    // Inside the class the trailing - is literal, not a range, and $ is not an anchor.
    val reservedSymbolPattern = Pattern.compile("[$&+:;=?@#'<>*()%!-]")
    val matcher = reservedSymbolPattern.matcher(this)
    return matcher.find()
}

/**
 * Extension method to check if a string registers as a series of digits
 */
fun String.isAllDigits() : Boolean {
    // Trims first, so surrounding whitespace is ignored; blank or empty input has no characters to
    // fail and returns true. Character.isDigit also accepts non-ASCII digits.
    val input = trim().toString()
    for (i in input.indices) {
        if (!Character.isDigit(input[i])) return false
    }
    return true
}

fun String.hasValidLength() : Boolean {
    // Both bounds are inclusive: 7 and 13 characters pass, 6 and 14 fail.
    return this.length <= 13 && this.length >= 7
}

fun String.isTenChars() : Boolean {
    return this.length == 10
}

/** [hasValidLength] and [isTenChars] called with the text as their argument. */
@JvmName("hasValidLengthOf")
fun hasValidLength(input: String): Boolean = input.hasValidLength()

@JvmName("isTenCharsOf")
fun isTenChars(input: String): Boolean = input.isTenChars()

@JvmName("containsPlusOrPercentOf")
fun containsPlusOrPercent(input: String): Boolean = input.containsPlusOrPercent()
