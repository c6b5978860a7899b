/*
 * Ignores share-label requests, and its onSuccess callback is never run.
 */
package app.label.ui

internal class NoOpShareLabelHandler : (String, String, (String, String) -> Unit) -> Unit {
    override fun invoke(
        trackingNumber: String,
        correlationId: String,
        onSuccess: (String, String) -> Unit,
    ) = Unit
}
