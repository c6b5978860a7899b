package app.account.flows

import androidx.compose.runtime.MutableState as u0_2
import app.lorlelio.LorleLioTracker
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope as I_2
class UserProfileLoader(
    val owner: LorleLioViewModel,
) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2) {
        val vm = owner
        val result: u0_2<UserDataPreference> = vm.userDataPreferenceState
        val loader = vm.getUserDataUseCase
        val loaded = loader.loadUserData()
        // The loaded value is stored before the tracker is built, because the tracker reads the
        // user preference.
        finish(result, loaded)
    }

    private fun finish(
        state: u0_2<UserDataPreference>,
        value: UserDataPreference,
    ) {
        state.value = value
        // Throws if the preference value is not yet a UserDataPreference.
        val preference = owner.userDataPreferenceState.value
        owner.pendingUpdate = LorleLioTracker(preference)
    }
}
