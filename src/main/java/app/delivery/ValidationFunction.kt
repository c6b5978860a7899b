/*
 * Default validator that rejects every input by returning false.
 */
package app.delivery

internal class ValidationFunction : Function1<ChangeDeliveryDateInitialValue, Boolean> {
    override fun invoke(p1: ChangeDeliveryDateInitialValue): Boolean {
        return false
    }
}
