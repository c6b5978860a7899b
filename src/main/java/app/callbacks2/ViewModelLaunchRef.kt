/*
 * No-argument callable that, on every call, launches a coroutine in the view model's scope that
 * constructs an EmailEventSender.
 */
package app.callbacks2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import membership.emailedit.EmailEditViewModel
import membership.emailedit.EmailEventSender

class ViewModelLaunchRef(private val viewModel: EmailEditViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            EmailEventSender(viewModel)
        }
    }
}
