/*
 * Holds a fixed set of prefix code strings.
 */
package app.support

/**
 * Set of known prefix codes.
 */
object PhonePrefixes {
    /**
     * Members are exact strings, so "1" does not match "01".
     */
    val phonePrefixes = setOf("00", "01", "06", "12", "13", "14", "30", "40", "41", "42", "43", "44",
        "45", "46", "47", "51", "53", "54", "55", "56", "58", "66", "84", "85", "86", "87",
        "88", "89", "103", "105", "106", "4000-29")
}
