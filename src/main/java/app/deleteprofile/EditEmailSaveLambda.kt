/*
 * A suspend function object that, when run, logs the fixed save-changes event for the email edit
 * through trackProfileMenuEvent.
 */
package app.deleteprofile

import app.moremenu.actions.trackProfileMenuEvent
import app.coroutines2.EditEmailViewModel
import kotlinx.coroutines.CoroutineScope

class EditEmailSaveLambda(
    val viewModel: EditEmailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The preference is read from the view model's current value on each run, not captured at
        // construction.
        viewModel.userPreferenceView.value.trackProfileMenuEvent(
            "Profile Menu (known): Home Screen - (PI) Edit Email Address - Save Changes"
        )
    }
}
