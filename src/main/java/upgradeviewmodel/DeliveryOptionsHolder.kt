package upgradeviewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.text.TextUtils
import app.checkout.requests.UserDataSource
import app.talvetra.containsPlusOrPercent
import app.talvetra.hasValidLength
import android.util.Patterns
import app.requester.RequesterInfoInitialValue
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import kotlinx.coroutines.launch

/**
 * The service upgrade's view model (the upgrade routes of UpgradeToUpsGroundDestinations): the
 * package's change-delivery options, split into those it may take and those it may not, the
 * upgrade's own options with the charge of the upgrade (feature "UGD"), the requester's details and
 * their errors, and the choice that continues to the checkout.
 */
class DeliveryOptionsHolder(private val userDataSource: UserDataSource) : ViewModel() {
    var isOTPFlow = false

    /** Every change-delivery option the tracking details handed on. */
    var deliveryOptions: List<DeliveryOptions> = emptyList()
        private set

    /** The options the upgrade offers (new address, pick-up at a location, new date). */
    var upgradeOptions: List<DeliveryOptions> = emptyList()
        private set

    var eligibleList: List<DeliveryOptions> = emptyList()
        private set
    var nonEligibleList: List<DeliveryOptions> = emptyList()
        private set
    var upgradeCharge = ""
        private set

    var requesterInfo = RequesterInfoInitialValue()
    val featureUnavailable: MutableState<Boolean> = mutableStateOf(false)
    val requesterNameError: MutableState<Boolean> = mutableStateOf(false)
    val requesterPhoneError: MutableState<Boolean> = mutableStateOf(false)
    val requesterEmailError: MutableState<Boolean> = mutableStateOf(false)
    val unsavedChangesError: MutableState<Boolean> = mutableStateOf(false)
    val checkoutVisible: MutableState<Boolean> = mutableStateOf(false)
    val basicUpgradeEligible: MutableState<Boolean> = mutableStateOf(false)
    val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())

    init {
        viewModelScope.launch { userDataPreference.value = userDataSource.loadUserData() }
    }

    /** Splits [options] into the ones the package may take (displayed as eligible) and the others. */
    fun updateDeliveryOptions(options: List<DeliveryOptions>) {
        deliveryOptions = options
        eligibleList = options.filter { it.displayEligible }
        nonEligibleList = options.filterNot { it.displayEligible }
    }

    /** Keeps the upgrade's options of [options] and the charge of the upgrade itself. */
    fun updateUpgradeOptions(options: List<DeliveryOptions>) {
        upgradeOptions = options.filter { it.featureName in UPGRADE_FEATURES }
        upgradeCharge = options.firstOrNull { it.featureName == UPGRADE_FEATURE }?.totalCharge ?: ""
    }

    /** The upgrade alone is offered when the package may take it. */
    fun updateBasicUpgradeEligibility(options: List<DeliveryOptions>) {
        basicUpgradeEligible.value = options.any { it.featureName == UPGRADE_FEATURE && it.displayEligible }
    }

    fun toggleFeatureUnavailableDialog(show: Boolean) {
        featureUnavailable.value = show
    }

    /**
     * Marks each of the requester's [name], [phone] and [email] that the requester's fields show a
     * message for (RequesterFields): a name missing or with "+" or "%", a phone missing, of the wrong
     * length or not all digits, an e-mail given but malformed; true when none is.
     */
    fun onRequesterInfoChanged(name: String, phone: String, email: String): Boolean {
        requesterNameError.value = name.isBlank() || containsPlusOrPercent(name)
        requesterPhoneError.value = phone.isBlank() || !hasValidLength(phone) || !TextUtils.isDigitsOnly(phone)
        requesterEmailError.value = email.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (!requesterNameError.value && !requesterPhoneError.value && !requesterEmailError.value) {
            requesterInfo = requesterInfo.copy(fullName = name, phoneNumber = phone, emailAddress = email)
            return true
        }
        return false
    }

    companion object {
        const val UPGRADE_FEATURE = "UGD"
        val UPGRADE_FEATURES = listOf("URD", "URETAIL", "UFD")
    }
}
