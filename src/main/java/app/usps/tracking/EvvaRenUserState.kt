/*
 * Bundles initial inputs, an ImsApiState wrapping TrackingData, user preferences and combined
 * events, all defaulted; copy() shares the same mutable ArrayList rather than cloning it.
 */
package app.usps.tracking

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import ims.ImsApiState
import combinedevents.CombinedTrackingEvent
import uspsdata.TrackingData

  data class EvvaRenUserState(
    val evvaRenInitialValue: EvvaRenInitialValue = EvvaRenInitialValue(),
    val evvaRenResponseState: ImsApiState<TrackingData> = ImsApiState(TrackingData()),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val combinedEvents: ArrayList<CombinedTrackingEvent> = arrayListOf()
)
