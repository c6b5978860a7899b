/*
 * Three independent flags, all false by default; nothing stops several being true at once.
 */
package app.address.search

data class GoogleTypeAheadAddressState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false
)
