/*
 * Pairs a route string with the context keys listed for it.
 */
package app.capability

data class CapabilityAction(
    val route: String,
    val requiredContext: List<String>,
)
