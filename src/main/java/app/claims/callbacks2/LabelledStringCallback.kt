/*
 * Forwards a value and its label to updateState in the same order.
 */
package app.claims.callbacks2

import app.address.edit.EditAddressViewModel

class LabelledStringCallback(val viewModel: EditAddressViewModel) : (String, String) -> Unit {
    override fun invoke(value: String, label: String) {
        viewModel.updateState(value, label)
    }
}
