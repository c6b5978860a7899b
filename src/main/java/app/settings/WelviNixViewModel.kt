/*
 * Holds Compose state for enrollments, the stored user preference, a stored token and an
 * access-token check. Four independent coroutines launched in init on viewModelScope fill these
 * states. Until each one finishes, its state keeps its default (empty string, false or
 * UserDataPreference()), so readers such as SaveEnrollmentLambda can see defaults.
 * formatDeliveryAddress turns an enrollment picked by index into display text.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.service.contract.CountryDataService as AddressUseCase
import app.appcheck.TokenFetcher
import app.preferences.ReminderVisibilityChecker
import app.service.contract.PreferenceSyncService
import app.support.AddressHelper
import app.support.AppConfig
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import com.galberio.mobile.android.startup.datamodel.StartupResponseState
import com.galberio.mobile.android.startup.worker.StartUpWorker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WelviNixViewModel(
    val repository: PreferenceSyncService,
    val addressUseCase: AddressUseCase,
    val appCheckTokenResultImpl: TokenFetcher,
    notificationReminderUseCase: ReminderVisibilityChecker
) : ViewModel() {

    private val _startUpState: MutableState<StartupResponseState> = mutableStateOf(StartupResponseState())
    val startUpState: State<StartupResponseState> = _startUpState

    /**
     * Has no replay, so collectors see only events emitted after they start collecting.
     */
    private val _eventFlow = MutableSharedFlow<String>()
    val eventFlow: SharedFlow<String> = _eventFlow.asSharedFlow()

    /**
     * Starts empty, and formatDeliveryAddress indexes into it, so it must be filled before that
     * call.
     */
    private val _enrollmentsState: MutableState<List<GetEnrollmentsResponse>> =
        mutableStateOf(emptyList())
    val enrollmentsFlow: State<List<GetEnrollmentsResponse>> = _enrollmentsState

    private val _userPreferenceState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    val userPreferenceFlow: State<UserDataPreference> = _userPreferenceState

    /**
     * Publicly mutable; init sets it to whether the fetched access token is non-empty.
     */
    val isChecked: MutableState<Boolean> = mutableStateOf(false)

    private val _tokenState: MutableState<String> = mutableStateOf("")
    val tokenFlow: State<String> = _tokenState

    private val _messageState: MutableState<String> = mutableStateOf("")
    val messageFlow: State<String> = _messageState

    val defaultTimeout = AppConfig.sharedState

    init {
        viewModelScope.launch { _userPreferenceState.value = repository.getUserDataPreference() }
        viewModelScope.launch { _tokenState.value = loadStoredToken() }
        viewModelScope.launch { repository.getAuthToken() }
        viewModelScope.launch { isChecked.value = hasAccessToken() }
    }

    // Reads the stored value from the settings store, falling back to an empty string
    private suspend fun loadStoredToken(): String {
        val settingsStore = repository.getSettingsStore()
        // first() waits for the store's first emission, and a null value becomes an empty string.
        return settingsStore.first() ?: ""
    }

    /**
     * Returns the formatted delivery address when addressLine1 is non-empty, and the enrollment's
     * description otherwise. For example, an empty addressLine1 with index 0 returns
     * enrollmentsFlow.value[0].enrollmentDescription.
     */
    fun formatDeliveryAddress(context: Context, addressLine1: String, selectedAddressIndex: Int): String? {
        // An index outside 0 until the list size throws IndexOutOfBoundsException, and so does any
        // index while the list is still empty.
        val deliveryAddress = enrollmentsFlow.value[selectedAddressIndex].deliveryAddress
        return if (addressLine1.length > 0) {
            AddressHelper.formatAddress(deliveryAddress, false, true, context)
        } else
            enrollmentsFlow.value[selectedAddressIndex].enrollmentDescription
    }

    /**
     * Returns true only when the fetched token string has at least one character.
     */
    suspend fun hasAccessToken(): Boolean {
        val accessToken = appCheckTokenResultImpl.fetchToken()
        return accessToken.isNotEmpty()
    }
}
