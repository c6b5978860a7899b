package app.claims.contact

import app.addressbook4.AddressBookViewModel

/**
 * The address book form's dismiss handler (ContactFormFactory's onDismiss): it closes the alert the
 * book shows, the confirmation held in the view model's saving holder. kind is the branch number
 * the factory passes.
 */
class AlertViewModel(private val viewModel: AddressBookViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.savingHolder.value = false
    }
}
