package quatetor

import androidx.compose.runtime.MutableState as u0_2
import androidx.compose.runtime.mutableStateOf
import address.ui.DefaultUnitFunction
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * All defaults: userName starts as an empty string and onLogout does nothing.
 */
data class QuateTorSuccessState(
    val onLogout: () -> Unit = DefaultUnitFunction(1) as () -> Unit,
    val userName : u0_2<String> = mutableStateOf(""),
    val userDataPreference: u0_2<UserDataPreference> = mutableStateOf(UserDataPreference())
)
