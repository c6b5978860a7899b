/*
 * On each text change, forwards the text to the sign-up view model as a password change, and asks
 * the autofill requester to run any pending request once the text becomes empty.
 */
package app.signup3

import app.emailverification.SignUpViewModel
import app.ui.AutofillRequester

class SearchTextListener(
    val handler: SignUpViewModel,
    val emptyListener: AutofillRequester,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The view model always sees the new text first, including the empty string, before any
        // autofill request is made.
        handler.onPasswordChanged(text)
        if (text.isEmpty()) {
            emptyListener.requestIfPending()
        }

    }
}
