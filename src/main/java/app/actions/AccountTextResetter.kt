/*
 * Stores typed account text on the submitter and clears its account error flag in the same call.
 */
package app.actions

import app.ui.callbacks.WelviNixSubmitter

class AccountTextResetter(val submitter: WelviNixSubmitter) :
    Function1<String, Unit> {
    override fun invoke(text: String) {
        this.submitter.accountText.value = text
        this.submitter.isAccountError.value = false
    }
}
