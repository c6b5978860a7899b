package app.editpassword.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.profile.editpassword.EditPwdState
import com.galberio.mobile.android.R
import components.TopBar

/** The edit-password screen's top bar: the profile's edit form, or the new password after a temporary one; back closes it. */
@Composable
fun EditPasswordTopBar(navController: NavHostController, isEditPassword: Boolean) {
    TopBar(
        title = stringResource(if (isEditPassword) R.string.profile_password_update else R.string.reset_pass),
        navigationIcon = painterResource(R.drawable.ic_back_icon),
        onNavigationClick = { navController.popBackStack() },
    )
}

/** A password changed: the snackbar says so and the screen closes. */
fun showEditPasswordSuccess(showSnackBar: (String, SnackbarDuration, String) -> Unit, context: Context, navController: NavHostController) {
    showSnackBar(context.getString(R.string.password_updated_succsess), SnackbarDuration.Short, "success")
    navController.popBackStack()
}

/** The change's call failed: the snackbar shows the service's message, or the generic one. */
fun showEditPasswordFailure(showSnackBar: (String, SnackbarDuration, String) -> Unit, context: Context, state: EditPwdState) {
    showSnackBar(state.errorMessage?.takeIf { it.isNotBlank() } ?: context.getString(R.string.generic_error_message), SnackbarDuration.Short, "failed")
}
