/*
 * Immutable pairing of a name with a boolean, compared by content.
 */
package app.gate

data class GateKeeper(
    val name: String,
    val value: Boolean
)
