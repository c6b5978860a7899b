package app.labelpage

import app.model.parcel.GuestLabelInitialValues
import androidx.compose.runtime.MutableState as FastMutableState
import F0.y1_2 as StateFactory
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * User state for the guest label page; totalPackageValue starts as an empty string and is
 * observable.
 */
data class GuestLabelCreatedPageUserState(
  var initialState: GuestLabelInitialValues? = GuestLabelInitialValues(),
  var userDataPreference: UserDataPreference = UserDataPreference(),
  var totalPackageValue: FastMutableState<String> = StateFactory.g("")
)
