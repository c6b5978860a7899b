/*
 * Adapts updateCity to a two-string function, passing both arguments in order.
 */
package app.claims.ui

import app.address.edit.EditAddressViewModel

class LabelSelectionFunction(val viewModel: EditAddressViewModel) : Function2<String, String, Unit> {
	override fun invoke(p1: String, p2: String) {
		viewModel.updateCity(p1, p2)
	}
}
