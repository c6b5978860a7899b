/*
 * When the action is "ADD" and a view model is present, this passes the state and requester name
 * to the view model's selection handlers, then writes the state string into requesterNameState.
 */
package app.addressbook2

import app.addressbook4.AddressEditViewModel

public suspend fun addressFieldsUpdater(action: String, viewModel: AddressEditViewModel?, state: String?, requesterName: String?) {
    if (action == "ADD") {
        if (viewModel != null) { viewModel.onStateSelected(state.toString()) }
        if (viewModel != null) { viewModel.onRequesterNameSelected(requesterName.toString()) }
        if (viewModel != null) { viewModel.requesterNameState.value = state.toString() }
    }
}
