package app.login.ui2

import androidx.navigation.NavController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.coroutineScope

/**
 * The phone edit's cancel link: reports the cancel for [preference]'s user and goes back to the
 * personal-information page without saving.
 */
suspend fun NavController.navigateToPersonalInformation(preference: UserDataPreference) {
    coroutineScope { TrackCancelPhoneEdit(preference)(this) }
    popBackStack()
}
