/*
 * Turns filter item events into a view model call, passing the type name before the index.
 */
package app.location.ui

import app.pickup2.PickUpUpsLocationViewModel as PickUpLocationViewModel

class OnLocationTypeChanged(private val viewModel: PickUpLocationViewModel) : (Int, String, Boolean) -> Unit {
    override fun invoke(index: Int, type: String, selected: Boolean) {
        viewModel.selectFilterByName(type, index, selected)
    }
}
