/*
 * Loads the stored user data preference and writes it into the view model's profile state as a
 * PaymentState marked SUCCESS, copied from the current profile value.
 */
package app.claims2

import app.checkout3.PaymentState
import app.screen.compose.DataState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class UserPreferenceLoader(val viewModel: PaymentCheckoutViewModel) {

    suspend fun load() {
        val profileState = viewModel.profileState
        val prefData: UserDataPreference = viewModel.getUserDataUseCase.loadUserData()
        val state = PaymentState(0)
        state.userPreference = prefData
        state.status = DataState.SUCCESS
        profileState.value = profileState.value.copy(state)
    }
}
