/*
 * Holds as one value what the location details code reads: both request results, each wrapped in a
 * StateHolder, the starting search values, user preferences, location ids with their details,
 * address type and entry point. Every property is a val, so a changed state needs a new instance,
 * for example through copy.
 */
package selrirel

import selrirel.async.StateHolder
import app.hold.DalleNorAnalytics
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType

/**
 * Default arguments are evaluated per construction, so states built without arguments get their
 * own holders. The address type starts as PREFERRED and the entry point as ADL.
 * retailLocationInitialValue, declared in the body, stays out of equals and copy.
 */
data class SelriRelDetailsState(
    val completeGetLocationsState: StateHolder<CompleteGetLocationsState> = StateHolder(CompleteGetLocationsState()),
    val completeGetLocationDetailsState: StateHolder<CompleteGetLocationDetailsState> = StateHolder(CompleteGetLocationDetailsState()),
    val selriRelInitialValue: SelriRelInitialValue = SelriRelInitialValue(),
    val userDataPreference: UserDataPreference? = UserDataPreference(),
    val locationIds: List<String> = listOf(),
    val locationDetailsList: List<RetailLocationDetails> = listOf(),
    val addressType: AddressType = AddressType.PREFERRED,
    val entryPoint: EntryPoint = EntryPoint.ADL,
    val dalleNorTealiumUtil: DalleNorAnalytics = DalleNorAnalytics()
) {
    /** [selriRelInitialValue] under the name that the location cards read it by. */
    val retailLocationInitialValue get() = selriRelInitialValue
}
