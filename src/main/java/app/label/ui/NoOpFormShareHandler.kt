/*
 * Handles form-share requests by doing nothing, and its onSuccess callback is never called.
 */
package app.label.ui

internal class NoOpFormShareHandler : (String, String, (String, String) -> Unit) -> Unit {
        override fun invoke(
                trackingNumber: String,
                correlationId: String,
                onSuccess: (String, String) -> Unit,
        ) = Unit
}
