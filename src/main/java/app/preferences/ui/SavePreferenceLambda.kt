package app.preferences.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class SavePreferenceLambda(
    private val trackPreference: UserDataPreference,
    private val trackPreferenceRef: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * Forwards the stored preference and flag to trackSysaTorEvent when run in a
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        trackSysaTorEvent(
            trackPreference,
            trackPreferenceRef
        )
    }
}
