package app.navigation.screens

import app.address.edit.EditAddressViewModel

/**
 * `(String, String) → Unit` callback that forwards a value and its label
 * to the captured [EditAddressViewModel].
 */
class LabelledCallbackLambda(
    private val captured: EditAddressViewModel,
) : Function2<Any?, Any?, Unit> {
    /**
     * Both arguments must be Strings: the first is the value, the second its label, in that order.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val value = p1 as String
        val label = p2 as String
        captured.updateState(value, label)
    }
}
