/*
 * Forwards each user name edit to the view model; an empty value also calls requestIfPending on
 * the autofill requester.
 */
package app.signup3

import app.emailverification.SignUpViewModel
import app.ui.AutofillRequester

class TextChangeHandler(
    val viewModel: SignUpViewModel,
    val callback: AutofillRequester,
) : Function1<String, Unit> {
    override fun invoke(p1: String): Unit {
        viewModel.onUserNameChanged(p1)
        if (p1.length == 0) callback.requestIfPending()
        return Unit
    }
}
