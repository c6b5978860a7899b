/*
 * Updates view-model state from focus changes: losing focus sets showTalveTra to false, and
 * gaining focus leaves it as it was.
 */
package app.profile2

import androidx.compose.ui.focus.FocusState
import app.support.FieldKey
import user.profile.ProfileEditViewModel

class FocusLostHandler(private val viewModel: ProfileEditViewModel) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        if (!state.isFocused) {
            viewModel.showTalveTra.value = false
        }

        FieldKey.USER_NAME
        state.isFocused
    }
}
