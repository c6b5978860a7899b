/*
 * Carries the upgrade screen's state: the delivery-option lists, dialog and error flags, requester
 * info, user preference and several text and premium fields. Some flags and the preference are
 * Compose MutableState holders that can change through .value without building a new state. It is
 * a plain class, so it has no copy(). Its hand-written equals, hashCode and toString each cover
 * all eighteen properties in one fixed order.
 */
package app.upgrade.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.requester.RequesterInfoInitialValue
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions

/**
 * Each list default holds one default DeliveryOptions, so a fresh state's lists have size one
 * rather than being empty, and only filteredList may be null. Each MutableState default calls
 * mutableStateOf again, so two default-built states never share a holder.
 */
class UpgradeToUpsGroundState(
    val eligibleList: List<DeliveryOptions> = listOf(DeliveryOptions()),
    val nonEligibleList: List<DeliveryOptions> = listOf(DeliveryOptions()),
    val filteredList: List<DeliveryOptions>? = listOf(DeliveryOptions()),
    val featureUnavailableDialogState: Boolean = false,
    var requesterInfoInitialValue: RequesterInfoInitialValue = RequesterInfoInitialValue(),
    val requesterNameErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterPhoneErrorState: MutableState<Boolean> = mutableStateOf(
        false
    ),
    val requesterEmailErrorState: MutableState<Boolean> = mutableStateOf(
        false
    ),
    val showUnsavedChangesError: MutableState<Boolean> = mutableStateOf(false),
    val navigateToCheckoutScreen: MutableState<Boolean> =
        mutableStateOf(
            false
        ),
    val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(
        UserDataPreference()
    ),
    val isOTPFlow: Boolean = false,
    val isBasicUpgradeEligible: MutableState<Boolean> = mutableStateOf(false),
) {
    /**
     * These five properties are not constructor parameters. They start as empty strings or false
     * and are assigned after construction. Because equals, hashCode and toString include them,
     * setting one changes equality and hash.
     */
    var eligibilityChangeDeliveryDates = ""
    var upsGroundOptionCharge = ""
    var enrollmentAddress = ""
    var nickname = ""
    var isPremiumUser = false

    /**
     * Returns false at the first property that differs, checking in the same order hashCode uses.
     * MutableState properties are compared as holder objects, not through .value. Vars also count,
     * so a state stored as a hash key must not have them changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpgradeToUpsGroundState) {
            return false
        }

        if (eligibilityChangeDeliveryDates != other.eligibilityChangeDeliveryDates) {
            return false
        }

        if (eligibleList != other.eligibleList) {
            return false
        }

        if (nonEligibleList != other.nonEligibleList) {
            return false
        }

        if (filteredList != other.filteredList) {
            return false
        }

        if (featureUnavailableDialogState != other.featureUnavailableDialogState) {
            return false
        }

        if (upsGroundOptionCharge != other.upsGroundOptionCharge) {
            return false
        }

        if (requesterInfoInitialValue != other.requesterInfoInitialValue) {
            return false
        }

        if (requesterNameErrorState != other.requesterNameErrorState) {
            return false
        }

        if (requesterPhoneErrorState != other.requesterPhoneErrorState) {
            return false
        }

        if (requesterEmailErrorState != other.requesterEmailErrorState) {
            return false
        }

        if (showUnsavedChangesError != other.showUnsavedChangesError) {
            return false
        }

        if (navigateToCheckoutScreen != other.navigateToCheckoutScreen) {
            return false
        }

        if (userDataPreference != other.userDataPreference) {
            return false
        }

        if (isOTPFlow != other.isOTPFlow) {
            return false
        }

        if (enrollmentAddress != other.enrollmentAddress) {
            return false
        }

        if (nickname != other.nickname) {
            return false
        }

        if (isPremiumUser != other.isPremiumUser) {
            return false
        }

        if (isBasicUpgradeEligible != other.isBasicUpgradeEligible) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds in each property's hash with the multiply-by-31 step, in the same order as equals,
        // so equal states hash equally. Example: if only the last property's hash differs by d,
        // the result differs by d. If only the second-to-last differs, the result differs by 31
        // times d, with Int overflow wrapping.
        var result = eligibilityChangeDeliveryDates.hashCode()
        result = 31 * result + eligibleList.hashCode()
        result = 31 * result + nonEligibleList.hashCode()
        // filteredList is nullable, and Kotlin's hashCode on null gives 0, so a null list adds
        // nothing after the multiply.
        result = 31 * result + filteredList.hashCode()
        result = 31 * result + featureUnavailableDialogState.hashCode()
        result = 31 * result + upsGroundOptionCharge.hashCode()
        result = 31 * result + requesterInfoInitialValue.hashCode()
        result = 31 * result + requesterNameErrorState.hashCode()
        result = 31 * result + requesterPhoneErrorState.hashCode()
        result = 31 * result + requesterEmailErrorState.hashCode()
        result = 31 * result + showUnsavedChangesError.hashCode()
        result = 31 * result + navigateToCheckoutScreen.hashCode()
        result = 31 * result + userDataPreference.hashCode()
        result = 31 * result + isOTPFlow.hashCode()
        result = 31 * result + enrollmentAddress.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + isPremiumUser.hashCode()
        result = 31 * result + isBasicUpgradeEligible.hashCode()
        return result
    }

    /**
     * Prints every property as name=value in the same order as equals. MutableState properties
     * show the holder's own toString rather than the bare value.
     */
    override fun toString(): String {
        return "UpgradeToUPSGroundState(" +
                "eligibilityChangeDeliveryDates=${eligibilityChangeDeliveryDates}, " +
                "eligibleList=${eligibleList}, " +
                "nonEligibleList=${nonEligibleList}, " +
                "filteredList=${filteredList}, " +
                "featureUnavailableDialogState=${featureUnavailableDialogState}, " +
                "upsGroundOptionCharge=${upsGroundOptionCharge}, " +
                "requesterInfoInitialValue=${requesterInfoInitialValue}, " +
                "requesterNameErrorState=${requesterNameErrorState}, " +
                "requesterPhoneErrorState=${requesterPhoneErrorState}, " +
                "requesterEmailErrorState=${requesterEmailErrorState}, " +
                "showUnsavedChangesError=${showUnsavedChangesError}, " +
                "navigateToCheckoutScreen=${navigateToCheckoutScreen}, " +
                "userDataPreference=${userDataPreference}, " +
                "isOTPFlow=${isOTPFlow}, " +
                "enrollmentAddress=${enrollmentAddress}, " +
                "nickname=${nickname}, " +
                "isPremiumUser=${isPremiumUser}, " +
                "isBasicUpgradeEligible=${isBasicUpgradeEligible})"
    }
}
