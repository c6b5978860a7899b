/*
 * Maps between model types without holding any state. One method builds an AddressDetails from
 * shipping address data plus an address-book type and name. The other copies an AccountViewModel
 * into an AccountUserState field by field, so the methods can be called in any order.
 */
package app.address3

import app.account.AccountUserState
import app.account2.AccountViewModel
import app.support.AddressType2
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.shipping.common.model.ShipAddressData

object ShippingMapper {
    fun toAddressDetails(
        ShipAddressData: ShipAddressData,
        addressBookType: AddressType2,
        addressBookName: String
    ): AddressDetails {
        // Each nullable shipping field goes through orEmpty, so a null city, for example, becomes
        // townName "" rather than null. The address-book name is stored as userAddressBroadLine.
        return AddressDetails(
            userAddressBroadLine = addressBookName,
            addressLine1 = ShipAddressData.addressLine1.orEmpty(),
            townName = ShipAddressData.city.orEmpty(),
            stateProvinceCode = ShipAddressData.state.orEmpty(),
            postCode = ShipAddressData.postalCode.orEmpty(),
            countryCode = ShipAddressData.countryCode.orEmpty(),
            addressType = addressBookType
        )
    }

    /**
     * A straight copy in which most names match. isSimpleEnrollmentCountry feeds
     * isSimpleEnrolmentCountry and isLoadingCountry feeds isLoadingCountries, so a field added to
     * either class needs a line here.
     */
    fun toState(input: AccountViewModel): AccountUserState =
        AccountUserState(
            userPreferenceState = input.userPreferenceState,
            refreshed = input.refreshed,
            addressCount = input.addressCount,
            addressBookState = input.addressBookState,
            isSignedIn = input.isSignedIn,
            membershipState = input.membershipState,
            hasPendingAction = input.hasPendingAction,
            isLoginRequired = input.isLoginRequired,
            addAddressActionState = input.addAddressActionState,
            cancelEnrollmentState = input.cancelEnrollmentState,
            reActivateState = input.reActivateState,
            preferencesState = input.preferencesState,
            isSimpleEnrolmentCountry = input.isSimpleEnrollmentCountry,
            isLoadingCountries = input.isLoadingCountry,
            countryCodeList = input.countryCodeList,
            countryList = input.countryList,
            homeState = input.homeState,
            isCheckingVersion = input.isCheckingVersion,
            selectedCountryPosition = input.selectedCountryPosition,
            addressStateObserver = input.addressStateObserver,
            isSubmitting = input.isSubmitting,
            ettState = input.ettState
        )
}
