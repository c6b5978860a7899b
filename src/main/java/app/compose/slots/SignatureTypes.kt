/*
 * Maps signature codes "1" to "3" to names; any other string gives an empty string.
 */
package app.compose.slots

fun String.describeSignature(): String = when (this) {
    "1" -> "NO_SIGNATURE_REQUIRED"
    "2" -> "SIGNATURE_REQUIRED"
    "3" -> "ADULT_SIGNATURE_REQUIRED"
    else -> ""
}
