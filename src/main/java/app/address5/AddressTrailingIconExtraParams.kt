/*
 * Pairs a no-background flag, false by default, with a nullable enabled flag, true by default.
 */
package app.address5

data class AddressTrailingIconExtraParams(
    val noBackgroundStatus: Boolean = false,
    val enabled : Boolean? = true
)
