/*
 * Stores the chosen account string as the view model's card number state whenever an account is
 * picked.
 */
package callbacks

import app.claims2.WelviNixPaymentViewModel

class AccountSelectionHandler(
    val viewModel: WelviNixPaymentViewModel
) : (String, Boolean) -> Unit {
    override fun invoke(account: String, selected: Boolean) {
        viewModel._cardNumberState.value = account
    }
}
