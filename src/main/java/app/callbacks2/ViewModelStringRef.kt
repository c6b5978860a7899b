/*
 * One-argument callable that passes each email string to the view model's updateEmail.
 */
package app.callbacks2

import membership.emailedit.EmailEditViewModel

class ViewModelStringRef(private val viewModel: EmailEditViewModel) : Function1<String, Unit> {
    override fun invoke(email: String) {
        viewModel.updateEmail(email)
    }
}
