/*
 * Forwards an account value and its checked flag unchanged to the submitter's updateAccount.
 */
package app.actions

import app.ui.callbacks.WelviNixSubmitter

class AccountUpdateHandler(val submitter: WelviNixSubmitter) :
    Function2<String, Boolean, Unit> {
    override fun invoke(account: String, isChecked: Boolean) {
        this.submitter.updateAccount(account, isChecked)
    }
}
