/*
 * Builds the premium enrollment fee request once an address is saved: it fills in a missing
 * enrollment number, picks an address and locale, converts the address between the two
 * DeliveryAddress models and passes both to the premium event handler.
 */
package app.ui2

import addaddress.AddAddressUserEvent
import addaddress.AddAddressUserState
import app.enrollment.state.AddAddressState
import app.enrollment.state.StartUpState
import app.onboarding.OnboardingStep
import app.support.AppConfig
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress as UserPreferenceDeliveryAddress
import premium.enrollment.PremiumInfoEvent
import premiumupgrade.PremiumUpgradeViewModel

/**
 * Resolves the delivery address and locale from the enrollment match response,
 * falling back to the first enrollment's address and the default locale.
 *
 * The resolved address is converted to the user preference model and used
 * to request the premium enrollment fee.
 */
fun saveDeliveryAddress(addAddressState: AddAddressState,
                        premiumUpgradeViewModel: PremiumUpgradeViewModel,
                        startupState : StartUpState,
                        addressViewModel: AddAddressUserState,
                        addAddressUserEvent: AddAddressUserEvent,
                        premiumUpgradeEvent: PremiumInfoEvent) {
    val startupModel = startupState.startupModel
    val enrollmentInfoData = addAddressState.enrollmentMatchEntityResponse
    var intentArgs = enrollmentInfoData?.enrollmentInformation?.deliveryAddress
    var locale = enrollmentInfoData?.locale
    // The enrollment number is set only when it is empty, and it comes from the first enrollment,
    // so the startup model must hold at least one enrollment here.
    if (premiumUpgradeViewModel.enrollmentNumber.isEmpty()) {
        premiumUpgradeViewModel.enrollmentNumber = startupModel.getEnrollmentsResponse[0].enrollmentNumber
    }
    // The fallback runs only when both values are null; if just one is missing, nothing is
    // replaced, the check below fails and no fee is requested.
    if (intentArgs == null && locale == null) {
        val enrollmentAddress = startupModel.getEnrollmentsResponse[0].deliveryAddress
        intentArgs = DeliveryAddress(
            enrollmentAddress.addressLine1,
            enrollmentAddress.addressLine2,
            enrollmentAddress.addressLine3,
            enrollmentAddress.city,
            enrollmentAddress.state,
            postalCode = enrollmentAddress.postalCode,
            country = enrollmentAddress.country
        )
        locale = AppConfig.DEFAULT_LOCALE
    }

    if (intentArgs != null && locale != null) {
        // Writing the address to JSON and reading it back with Jackson copies its fields, by JSON
        // property name, into the user preference model.
        val stringifiedAddress = jacksonObjectMapper().writeValueAsString(intentArgs)
        val userPreferenceDeliveryAddress = jacksonObjectMapper().readValue(stringifiedAddress, UserPreferenceDeliveryAddress::class.java) ?: return
        // The onboarding step is marked complete before the fee request, and only when the source
        // page is the onboarding add-address page.
        if (addressViewModel.addAddressInitialValue.sourcePage == "from_onboarding_add_address") {
            addAddressUserEvent.setOnboardingStepCompletion(OnboardingStep.ADDRESS_SETUP)
        }
        premiumUpgradeEvent.premiumEnrollmentFee(locale, userPreferenceDeliveryAddress)
    }
}
