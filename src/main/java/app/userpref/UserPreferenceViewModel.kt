/*
 * Fetches user preference data once on creation and exposes it as Compose state.
 */
package app.userpref

import androidx.compose.runtime.mutableStateOf
import app.card.RepositoryFetcher
import app.nav.Logger2
import app.support.getTruncatedClassName

import androidx.lifecycle.viewModelScope

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import kotlinx.coroutines.launch

import androidx.lifecycle.ViewModel
class UserPreferenceViewModel(
    private val userPreferenceUseCase: RepositoryFetcher,
) : ViewModel() {
    /**
     * Starts as a default UserDataPreference, which observers see until fetch returns.
     */
    private val state = mutableStateOf<UserDataPreference?>(UserDataPreference())
    val snapshot = state
    init {
        // Runs in viewModelScope, so the fetch is cancelled if the ViewModel is cleared first.
        try{ viewModelScope.launch {
                state.value = userPreferenceUseCase.fetch()
            }}
        catch (e:Exception){e.printStackTrace()
            Logger2.d(getTruncatedClassName(this),e)}

    }
}
