package app.core

import selrirel.CompleteGetLocationDetailsState
import selrirel.async.StateHolder
import app.hold.DalleNorAnalytics
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsResponse
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse

/**
 * State for the redirect and hold flow. dalleNorData and address are var, so they can change
 * without copying, and equals and copy then see the new values. The three StateHolder fields start
 * with empty responses, so a fresh state never holds a null result. address may be set to null.
 */
data class RedirectCheckoutState(
    val redirectCheckoutInitialValue: RedirectCheckoutInitialValue = RedirectCheckoutInitialValue(),
    var dalleNorData: DalleNorData = DalleNorData(),
    val dalleNorTealiumUtil: DalleNorAnalytics = DalleNorAnalytics(),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    var address: RetailLocationDetails? = RetailLocationDetails(),
    val saveObbeDorState: StateHolder<SaveObbeDorState> =
        StateHolder(SaveObbeDorState(SaveObbeDorResponse())),
    val completeGetLocationDetailsState: StateHolder<CompleteGetLocationDetailsState> =
        StateHolder(CompleteGetLocationDetailsState(GetLocationDetailsResponse())),
    val removeDalleNorState: StateHolder<RemoveDalleNorState> =
        StateHolder(RemoveDalleNorState(SaveObbeDorResponse()))
)
