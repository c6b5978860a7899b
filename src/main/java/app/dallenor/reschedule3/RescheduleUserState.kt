/*
 * Bundles the data and helpers that a reschedule screen reads. Every field defaults to a freshly
 * constructed empty instance, so a bare RescheduleUserState() is usable without arguments.
 */
package app.dallenor.reschedule3

import selrirel.async.StateHolder
import app.core.RemoveDalleNorState
import app.hold.DalleNorAnalytics
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.VacationInformation

data class RescheduleUserState(
     var dalleNorData: DalleNorData = DalleNorData(),

    var vacationInformation: VacationInformation = VacationInformation(),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val dalleNorTealiumUtil: DalleNorAnalytics = DalleNorAnalytics(),
    val removeDalleNorState: StateHolder<RemoveDalleNorState> = StateHolder(
        RemoveDalleNorState(
            response = SaveObbeDorResponse()
        )
    )
)
