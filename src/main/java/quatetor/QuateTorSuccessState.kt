package quatetor

import androidx.compose.runtime.MutableState as u0_2
import F0.y1_2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * All defaults: userName starts as an empty string and onLogout as AddressType2().
 */
data class QuateTorSuccessState(
    val onLogout: () -> Unit = AddressType2(),
    val userName : u0_2<String> = y1_2.g(""),
    val userDataPreference: u0_2<UserDataPreference> = y1_2.g(UserDataPreference())
)
