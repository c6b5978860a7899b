/*
 * Validates the full name held in the view model's input state, then either starts the profile
 * update with the given first and last name or stores an error id on that input. Validation reads
 * inputState, not firstName or lastName, which only gate the action and feed the update.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import app.talvetra.containsSpecialChar
import app.moremenu.actions.trackProfileMenuEvent
import common.wrapper.ResultCode
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import user.profile.ProfileEditViewModel
import user.profile.UpdateProfileLambda

class SaveNameAction(
    private val firstName: String?,
    private val lastName: String?,
    private val scope: CoroutineScope,
    private val viewModel: ProfileEditViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Either name missing returns before anything, including the analytics event.
        if (firstName == null || lastName == null) {
            return
        }

        scope.launch {
            // Tracking runs in its own coroutine, so validation does not wait for it.
            trackProfileMenuEvent(viewModel.userDataPreference.value, "Profile Menu (known): Home Screen - (PI) Edit Full Name - Save Changes CTA")
        }
        val stateData = viewModel.inputState
        // String resource ids of the name field's error messages
        var errorResourceId: Int? = 2131826000

        val fullName = stateData.value.value

        if (fullName.isBlank()) {
            errorResourceId = 2131825985
        } else if (!a2.d_2.b.matcher(fullName).matches() && !containsSpecialChar(fullName) && !a2.d_2.a.matcher(fullName).matches() && fullName.isNotEmpty() && fullName.length <= 35) {
            errorResourceId = null
        }

        val result = errorResourceId?.let { ResultCode(it) }
        if (result == null) {
            // The update runs in viewModelScope, so it is not tied to the caller's scope.
            viewModel.viewModelScope.launch { UpdateProfileLambda(viewModel, firstName, lastName).invoke() }
        } else {
            // Copying the state keeps the typed text and replaces only errorId.
            stateData.value = stateData.value.copy(errorId = result.statusCode)
        }
    }
}
