/*
 * Loads the user's data preference, stores it in the view model's compose state, then records a
 * LorleLioTracker of that stored value as the view model's pending update.
 */
package app.account.flows

import androidx.compose.runtime.MutableState
import app.lorlelio.LorleLioTracker
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
class UserProfileLoader(
    val owner: LorleLioViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner
        val result: MutableState<UserDataPreference> = vm.userDataPreferenceState
        val loader = vm.getUserDataUseCase
        val loaded = loader.loadUserData()
        finish(result, loaded)
    }

    private fun finish(
        state: MutableState<UserDataPreference>,
        value: UserDataPreference,
    ) {
        state.value = value
        // Reading the state back after the write means the tracker is built from the freshly
        // loaded preference.
        val preference = owner.userDataPreferenceState.value
        owner.pendingUpdate = LorleLioTracker(preference)
    }
}
