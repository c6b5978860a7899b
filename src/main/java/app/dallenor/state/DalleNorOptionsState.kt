/*
 * Groups the options screen's state. initialValues can be reassigned, and holdType is a Compose
 * MutableState, so writing its value recomposes readers; it starts as REDIRECT.
 */
package app.dallenor.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.dallenor.model.HoldType
import app.hold.DalleNorAnalytics
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

data class DalleNorOptionsState(
    var initialValues: DalleNorOptionsInitialValues = DalleNorOptionsInitialValues(),
    val holdType: MutableState<HoldType> = mutableStateOf(HoldType.REDIRECT),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val tealiumUtil: DalleNorAnalytics = DalleNorAnalytics()
)
