/*
 * Holds the home screen's state: the initial values, the preferred and secondary addresses in raw
 * and formatted form, the user's preferences, the save and removal flags, the preference type, and
 * holders for the location-details and update-delivery-options results. Most fields are var, so
 * the screens change the state in place. By default the state saves only the preferred location
 * and uses DELIVER_ALL.
 */
package selrirel.form

import selrirel.CompleteGetLocationDetailsState
import selrirel.async.StateHolder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsResponse
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsResponse

/**
 * copy() is shallow. The copy shares the initial value, the addresses and both StateHolders, so a
 * change made through one state shows in the other.
 */
data class SelriRelHomeState(
    var selriRelHomeInitialValue: SelriRelHomeInitialValue = SelriRelHomeInitialValue(),
    var preferredLocationAddress: SelriRelAddress? = SelriRelAddress(),
    var secondaryLocationAddress: SelriRelAddress? = SelriRelAddress(),
    var formattedPreferredLocationAddress: String? = "",
    var formattedSecondaryLocationAddress: String? = "",
    val userDataPreference: UserDataPreference = UserDataPreference(),
    var isSavingOnlyPreferredLocation: Boolean = true,
    var isRemovingADL: Boolean = false,
    var preferenceType: PreferenceType = PreferenceType.DELIVER_ALL,
    val completeGetLocationDetailsState: StateHolder<CompleteGetLocationDetailsState> =
        StateHolder(CompleteGetLocationDetailsState(GetLocationDetailsResponse())),
    val updateDeliveryOptionsState: StateHolder<UpdateDeliveryOptionsCompleteState> =
        StateHolder(UpdateDeliveryOptionsCompleteState(UpdateDeliveryOptionsResponse()))
) {
    /** [isRemovingADL] under the name that the save reads it by. */
    val isRemoving: Boolean get() = isRemovingADL

    /** The initial values and the enrollment's user under the names that the first load reads them by. */
    val initialValue: SelriRelHomeInitialValue get() = selriRelHomeInitialValue
    /**
     * Returns the UserDataPreference, not the DeliveryAddress that the initial value's
     * enrollmentAddress holds.
     */
    val enrollmentAddress: UserDataPreference get() = userDataPreference
}
