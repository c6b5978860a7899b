/*
 * Holds the Compose state for the premium upgrade screen: fee result, user data, enrollment
 * number, address token, tracker and shipment. On creation it loads the user data once on
 * viewModelScope and derives the enrollment number and tracker from it. loadGarriRia replaces the
 * fee holder with a new one for each fee state. Each internal state is the same MutableState
 * object as its private backing field, so other code in the module can write it.
 */
package premiumupgrade

import selrirel.async.StateHolder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Logger2
import app.support.getTruncatedClassName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import premium.repository.GarriRiaRepository
import premium.enrollment.PremiumEnrollmentFeeData
import premiumupgrade2.PremiumUpgradeTracker

@HiltViewModel
internal class PremiumUpgradeViewModel @Inject constructor(
    private val getUserDataUseCase: UserDataSource,
    internal val premiumEnrollmentFeeUseCase: GarriRiaRepository,
    handle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts with empty fee data, so the screen has a value to read before any fee request.
     */
    private val _garriRiaState: MutableState<StateHolder<PremiumEnrollmentFeeData>> =
        mutableStateOf(StateHolder(PremiumEnrollmentFeeData()))
    internal val garriRiaState: MutableState<StateHolder<PremiumEnrollmentFeeData>> = _garriRiaState

    private val _userDataPreferenceState: MutableState<UserDataPreference?> =
        mutableStateOf(UserDataPreference())
    internal val userDataPreferenceState: MutableState<UserDataPreference?> =
        _userDataPreferenceState

    private val _enrollmentNumberState: MutableState<String> =
        mutableStateOf("")
    internal val enrollmentNumberState: MutableState<String> =
        _enrollmentNumberState

    private val _addressTokenState: MutableState<String> =
        mutableStateOf("")
    internal val addressTokenState: MutableState<String> =
        _addressTokenState

    /**
     * This is a plain field, not Compose state, so setting it does not trigger recomposition.
     */
    internal var enrollmentNumber = ""

    private val _uiState: MutableState<PremiumUpgradeTracker> =
        mutableStateOf(PremiumUpgradeTracker())
    internal val uiState: MutableState<PremiumUpgradeTracker> =
        _uiState

    /** The signed-in user's preferences and the upgrade's tracker, under the names the delivery options read. */
    internal val userPreference: MutableState<UserDataPreference?> get() = userDataPreferenceState
    internal val premiumUiState: MutableState<PremiumUpgradeTracker> get() = uiState

    /** The shipment whose options offer the upgrade, and the locale the price is shown in. */
    internal val trackingNumber: MutableState<String> = mutableStateOf("")
    /**
     * Captured once at creation: the country code, for example "US", and the language tag, for
     * example "en-US".
     */
    internal val locale: MutableState<String> = mutableStateOf(java.util.Locale.getDefault().country)
    internal val userLocale: MutableState<String> = mutableStateOf(java.util.Locale.getDefault().toLanguageTag())

    /** Takes the shipment [trackingNumber] as the one the premium upgrade is offered for. */
    internal fun calculatePremiumUpgrades(trackingNumber: String) {
        // Only the shipment state changes here; no price is computed.
        this.trackingNumber.value = trackingNumber
    }

    init {
        // The try runs inside the coroutine, so an exception thrown while loading is logged here.
        viewModelScope.launch {
            try {
                // If loadUserData returns null, the enrollment number becomes "" and the tracker
                // gets a default UserDataPreference.
                _userDataPreferenceState.value = getUserDataUseCase.loadUserData()
                enrollmentNumber = userDataPreferenceState.value?.enrollmentNumber.orEmpty()
                _uiState.value = PremiumUpgradeTracker(userData = userDataPreferenceState.value ?: UserDataPreference())
            } catch (e: Exception){
                // Cancellation is rethrown so that clearing the view model stops the load instead
                // of being logged as a failure.
                if (e is CancellationException) throw e
                // The log tag is taken from the exception's class, and a fixed text is used when
                // the exception has no message.
                Logger2.e(
                    e.getTruncatedClassName(),
                    e.message ?: "Unable to retrieve user data preference"
                )
            }
        }
    }
}
