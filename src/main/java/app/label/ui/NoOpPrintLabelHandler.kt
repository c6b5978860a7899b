/*
 * Ignores print-label requests and never calls onSuccess with any result.
 */
package app.label.ui

internal class NoOpPrintLabelHandler : (String, String, (String, String) -> Unit) -> Unit {
    override fun invoke(
        trackingNumber: String,
        correlationId: String,
        onSuccess: (String, String) -> Unit,
    ) = Unit
}
