package quatetor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import address.ui.DefaultUnitFunction
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * All defaults: userName starts as an empty string and onLogout does nothing.
 */
data class QuateTorSuccessState(
    val onLogout: () -> Unit = DefaultUnitFunction(1) as () -> Unit,
    val userName : MutableState<String> = mutableStateOf(""),
    val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
)
