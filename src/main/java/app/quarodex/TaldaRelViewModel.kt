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
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the package-upgrade screen state and analytics. Both request builders take the enrollment
 * number from the current taldaRel value.
 */
class TaldaRelViewModel(
    handle: SavedStateHandle,
    private val appDataPrefUtil: UserPrefsRepository,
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
