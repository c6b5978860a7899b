/*
 * Maps twelve two-digit string codes to the ints 1 through 12; a code that is not listed gives
 * null from get.
 */
package app.compose.slots

object CodeLookup {
    val codeLookup =
        mapOf(
            "20" to 1,
            "19" to 2,
            "16" to 3,
            "17" to 4,
            "18" to 5,
            "15" to 6,
            "13" to 7,
            "11" to 8,
            "01" to 9,
            "03" to 10,
            "04" to 11,
            "06" to 12
        )
}
