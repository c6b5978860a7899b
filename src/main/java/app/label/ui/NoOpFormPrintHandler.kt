/*
 * Accepts form-print requests and ignores them, and onSuccess is never invoked, so callers get no
 * callback.
 */
package app.label.ui

internal class NoOpFormPrintHandler : (String, String, (String, String) -> Unit) -> Unit {
        override fun invoke(
                trackingNumber: String,
                correlationId: String,
                onSuccess: (String, String) -> Unit,
        ) = Unit
}
