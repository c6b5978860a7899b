package app.login3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import app.editaddress.EditAddressState2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import enrollment2.CompleteMembershipState

/** The membership's update failed: its error code's message, as ShowFailureToastAction shows it. */
suspend fun showFailureToast(context: Context, state: CompleteMembershipState, showSnackBar: (String, SnackbarDuration, String?) -> Unit) =
    ShowFailureToastAction(context, state) { message, duration, type -> showSnackBar(message, duration, type) }()

/** The address's change refused: its error code's message, as ShowFailureMessageAction shows it. */
suspend fun showEditAddressFailure(context: Context, state: EditAddressState2, showSnackBar: (String, SnackbarDuration, String?) -> Unit) =
    ShowFailureMessageAction(state, { message, duration, type -> showSnackBar(message, duration, type) }, context)()

/** The save button's click, reported as LogMembershipSaveAction does. */
suspend fun trackSaveAddressClick(userDataPreference: UserDataPreference) = LogMembershipSaveAction(userDataPreference)()

/** The account's profile, which the note under the save button opens. */
fun openAccountProfile(navController: NavController, userDataPreference: UserDataPreference) {
    navController.navigate(ProfileDestination.UserAccountScreen)
}
