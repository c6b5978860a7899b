package app.quarodex

import selrirel.async.StateHolder
import analytics2.AnalyticsEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.CountryFetcher
import app.function.noop.TaldaRelInputState
import app.function.noop.SaveUpgradeOptionState
import app.login2.createInputFlow
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import app.upgrade.api.SurePostService
import app.upgrade.api.SurePostUpgradeChargeService
import app.userprefs2.UserPrefsRepository
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState
import com.galberio.mobile.android.preferences.taldarel.model.api.AlertDestination
import com.galberio.mobile.android.preferences.taldarel.model.api.EnrollmentInformation
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostOrBasicPackageNotify
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostOrBasicPackageSetting
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostRequest
import app.support.AppConfig
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType
import com.galberio.mobile.android.preferences.taldarel.model.api.EnrollmentDeliveryAddress
import com.galberio.mobile.android.preferences.taldarel.model.api.EnrollmentInfo
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeRequest
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the package-upgrade screen state and analytics. Both request builders take the enrollment
 * number from the current taldaRel value.
 */
class TaldaRelViewModel(
    handle: SavedStateHandle,
    val appDataPrefUtil: UserPrefsRepository,
    private val savePackageOptionUseCase: SurePostService,
    private val surePostUpgradeChargeUseCase: SurePostUpgradeChargeService,
    private val getPaymentMethodUseCase: CountryFetcher
) : ViewModel() {


    /**
     * The input flows are keyed "email" and "phone" in the saved state handle.
     */
    val emailState = handle.createInputFlow("email", viewModelScope)
    val phoneState = handle.createInputFlow("phone", viewModelScope)

    val userDataState = mutableStateOf(UserDataPreference())


    /**
     * userData is the same MutableState object as userDataState, so a write through either name is
     * seen by both. The same holds for taldaRel, surePostCharge and charge.
     */
    val userData: MutableState<UserDataPreference> = userDataState

    val taldaRelState = mutableStateOf(TaldaRelDataState())

    val taldaRel: MutableState<TaldaRelDataState> = taldaRelState

    val surePostChargeState = mutableStateOf(StateHolder(SaveUpgradeOptionState()))
    val surePostCharge: MutableState<StateHolder<SaveUpgradeOptionState>> = surePostChargeState

    /**
     * loadSurePostCharge replaces this with a new StateHolder on each charge response.
     */
    val chargeState = mutableStateOf(StateHolder(TaldaRelInputState()))
    val charge: MutableState<StateHolder<TaldaRelInputState>> = chargeState

    var hasSubmitted = false


    /**
     * newEnrollmentRequired is always true and pickUpdetails always empty. A null enrollment
     * number is passed on unchanged.
     */
    fun buildEnableRequest(autoEnrollForNewPackage: String): SurePostRequest {
        val taldaRelDataState = taldaRel.value
        val enrollmentNumber: String? = taldaRelDataState.enrollmentNumber

        val surePostOrBasicPackageSetting = SurePostOrBasicPackageSetting(
            newEnrollmentRequired = true,
            autoEnrollForNewPackage = autoEnrollForNewPackage,
            pickUpdetails = ""
        )

        val enrollmentInformation =
            EnrollmentInformation(
                enrollmentNumber = enrollmentNumber,
                surePostOrBasicPackageSetting = surePostOrBasicPackageSetting
            )

        return SurePostRequest(
            enrollmentInformation = enrollmentInformation
        )
    }


    /**
     * Builds a request with exactly one destination, identified by value, marked to keep, and
     * notified only for notifyType.
     */
    fun buildNotifyRequest(notifyType: String, value: String): SurePostRequest {
        val taldaRelDataState = taldaRel.value
        val enrollmentNumber: String? = taldaRelDataState.enrollmentNumber

        // alertDestination: a single AlertDestination for the given identifier
        val alertDestination = AlertDestination(
            markedForDelete = false,
            identifier = value,
            notifyMe = listOf(notifyType)
        )

        // surePostOrBasicPackageNotify: Create the notify object
        val surePostOrBasicPackageNotify = SurePostOrBasicPackageNotify(
            alertDestination = listOf(alertDestination) // Wrap in a list
        )

        // surePostOrBasicPackageSetting: other fields keep their defaults
        val surePostOrBasicPackageSetting = SurePostOrBasicPackageSetting(
            surePostOrBasicPackageNotify = surePostOrBasicPackageNotify
        )

        val enrollmentInformation =
            EnrollmentInformation(
                enrollmentNumber = enrollmentNumber,
                surePostOrBasicPackageSetting = surePostOrBasicPackageSetting
            )


        return SurePostRequest(
            enrollmentInformation = enrollmentInformation
        )
    }


    /**
     * Takes the enrollment's package upgrade as the preferences card shows it ([dataState]) and
     * asks what an upgrade costs at its delivery address: the amount, its currency code and that
     * currency's symbol among the served countries go into [charge].
     */
    fun loadUpgradeCharge(dataState: TaldaRelDataState) {
        taldaRel.value = dataState
        val address = dataState.deliveryAddress ?: DeliveryAddress()
        val request = SurePostUpgradeChargeRequest(
            EnrollmentInfo(
                dataState.enrollmentNumber,
                EnrollmentDeliveryAddress(address.addressLine1 ?: "", address.state ?: "", address.country ?: "", address.city ?: "", address.postalCode ?: "")
            )
        )
        viewModelScope.launch {
            surePostUpgradeChargeUseCase.charge(request).collect { resource ->
                val amount = resource.data?.value?.surePostUpgradeCharge
                val inputState = TaldaRelInputState()
                inputState.dataState = stateOf(resource)
                inputState.selectedOption = amount?.amount.orEmpty()
                inputState.notifyMeType = amount?.currencyCode.orEmpty()
                inputState.emailOrPhone = AppConfig.countryList.firstOrNull { it.currencyCode == amount?.currencyCode }?.currencySymbol.orEmpty()
                chargeState.value = StateHolder(inputState)
            }
        }
    }

    private fun stateOf(resource: Resource<*>) = when (resource) {
        is Resource.Success -> DataState.SUCCESS
        is Resource.Error -> DataState.ERROR
        is Resource.Loading -> DataState.LOADING
    }

    /** The option chosen on the screen ([type]). */
    fun selectOption(type: TaldaRelType) {
        taldaRel.value = taldaRel.value.copy(selectedOption = type)
    }

    /** How the member is to be notified: [typeResourceCode] names e-mail or a text message. */
    fun selectNotifyMeType(typeResourceCode: Int) {
        taldaRel.value = taldaRel.value.copy(notifyMeTypeResourceCode = typeResourceCode)
    }

    /** The e-mail address or phone number typed for the notify-me type [typeResourceCode]. */
    fun enterContact(typeResourceCode: Int, value: String) {
        val input = if (typeResourceCode == R.string.label_mobile_phone) phoneState else emailState
        input.value = InputWrapper(value)
    }

    /**
     * Saves the chosen option on the enrollment: the upgrade made automatically, a notice by
     * e-mail ("04") or text ("12") to the contact typed, or no notice ("OO"); the answer goes into
     * [surePostCharge].
     */
    fun saveOption() {
        val dataState = taldaRel.value
        val request = when (dataState.selectedOption) {
            TaldaRelType.AUTO_UPGRADE_UPS_GROUND -> buildEnableRequest("Y")
            // As the screen shows it: the phone number's field for anything but the e-mail type.
            TaldaRelType.NOTIFY_ME -> if (dataState.notifyMeTypeResourceCode == R.string.label_email_address_text) {
                buildNotifyRequest("04", emailState.value.value)
            } else {
                buildNotifyRequest("12", phoneState.value.value)
            }
            else -> buildNotifyRequest("OO", "")
        }
        hasSubmitted = true
        viewModelScope.launch {
            savePackageOptionUseCase.post(request).collect { resource ->
                val saveState = SaveUpgradeOptionState(resource.data?.value)
                saveState.dataState = stateOf(resource)
                saveState.message = resource.message
                // The state alone tells a failure from the wait before it (their models are equal).
                saveState.recomposeProperty = saveState.dataState?.ordinal
                surePostCharge.value = StateHolder(saveState)
            }
        }
    }

    fun trackPackageOption(eventName: String, optionCode: String) {
        viewModelScope.launch {
            val data = userData.value
            // For example, optionCode "A1" gives the page name "PackageOptionUpgrade/A1".
            val pageName = "PackageOptionUpgrade/$optionCode"
            val clickData =
                AnalyticsMapper.buildButtonClickParams(data, pageName, eventName, "PackageOptionUpgrade")

            // LanvoTro gets the event on every call. The tracker below gets it only when
            // Analytics.enabled is set and a tracker instance exists.
            LanvoTro.sendEvent(
                72,
                eventName,
                JSONObject(clickData)
            )
            if (Analytics.enabled) {
                AnalyticsTracker.TrackerHolder.get()
                    ?.track(AnalyticsEvent(eventName, clickData))
            }
        }
    }
}
