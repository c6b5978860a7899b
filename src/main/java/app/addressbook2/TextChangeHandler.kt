/*
 * Sends each text change for one field to the view model under fieldKey.
 */
package app.addressbook2

import app.addressbook4.AddressEditViewModel

class TextChangeHandler(val viewModel: AddressEditViewModel, val fieldKey: String) : Function1<String, Unit> {
    override fun invoke(text: String): Unit = viewModel.updateField(text, fieldKey)
}
