/*
 * Builds a profile settings card with five rows: current password, username, email, password and
 * phone. Each row is drawn by CustomPasswordText and gets the same view model and nav controller.
 * While the view model's isLoadingView flow holds true, the screen also shows a logout-required
 * alert over the card. When that alert enters composition, a one-shot effect logs a page view and
 * a profile menu event. The alert's confirm button hands off to LogoutHelper.callLogout, and its
 * cancel button calls viewModel.dismissLogoutDialog.
 */
package app.deleteprofile

import logging.AnalyticsLogger
import theme.isDarkTheme as isDarkMode
import app.support.AutomationStrings
import app.ui.AlertDialogExtraParams
import dialogs.AppAlertDialog
import app.coroutines2.ProfileDetailsViewModel
import app.moremenu.actions.reportProfileMenuEvent
import app.ui.theme2.AppColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

@Composable
fun EditPasswordScreen(
    navController: androidx.navigation.NavController,
    viewModel: ProfileDetailsViewModel
) {

    // Collecting the flow as State makes the screen recompose on every emission, and its boolean
    // value alone decides whether the logout dialog block below is composed.
    val dialogState = viewModel.isLoadingView.collectAsState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.space30))
    ) {
        // This local shadows the imported isDarkMode function alias; it is read once per
        // composition and only selects the card's border colour.
        val isDarkMode = isDarkMode()

        // Both themes use the same space2 border width and differ only in colour: gray400 in light
        // mode and borderColorDark in dark mode.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.space15)),
            border = if (!isDarkMode) androidx.compose.foundation.BorderStroke(
                dimensionResource(id = R.dimen.space2),
                AppColors.gray400
            ) else androidx.compose.foundation.BorderStroke(
                dimensionResource(id = R.dimen.space2),
                AppColors.borderColorDark
            )
        )
        {
            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.space10),
                        end = dimensionResource(R.dimen.space10)
                    )
            )
            {

                // Arguments are positional: prompt text, view model, action label, button label,
                // nav controller, boolean flag and row title. The five rows differ only in strings
                // and the flag, which is false for the two password rows and true for the others.
                CustomPasswordText(
                    stringResource(id = R.string.profile_enter_current_password),
                    viewModel,
                    stringResource(id = R.string.change),
                    stringResource(id = R.string.button_change),
                    navController,
                    false,
                    stringResource(id = R.string.profile_current_password)
                )
                CustomPasswordText(
                    stringResource(id = R.string.profile_create_username),
                    viewModel,
                    stringResource(id = R.string.change),
                    stringResource(id = R.string.profile_create_username_button),
                    navController,
                    true,
                    stringResource(id = R.string.profile_username)
                )
                CustomPasswordText(
                    stringResource(id = R.string.profile_update_or_verify_format_email),
                    viewModel,
                    stringResource(id = R.string.change),
                    stringResource(id = R.string.profile_update_your_email),
                    navController,
                    true,
                    stringResource(id = R.string.profile_email)
                )
                CustomPasswordText(
                    stringResource(id = R.string.profile_password_update),
                    viewModel,
                    stringResource(id = R.string.change),
                    stringResource(id = R.string.profile_change_btn),
                    navController,
                    false,
                    stringResource(id = R.string.profile_password_title)
                )
                // The phone row is the only one whose action label depends on data rather than
                // being fixed.
                CustomPasswordText(
                    stringResource(id = R.string.profile_phone_number_report),
                    viewModel,
                    if (viewModel.profilePhoneView.value.isEmpty()) {
                        // An empty phone value, for example "", shows the add label, while any
                        // non-empty value such as "5551234" shows the change label.
                        stringResource(id = R.string.add)
                    } else {
                        stringResource(id = R.string.change)
                    },
                    stringResource(id = R.string.profile_phone_number),
                    navController,
                    true,
                    stringResource(id = R.string.string_mobile_phone_number)
                )
            }
        }

        // Show the logout-required dialog and report its page view
        if (dialogState.value) {
            // Keyed on Unit, this effect runs once each time the if branch enters composition, so
            // later recompositions while the dialog stays up do not log again. Hiding and
            // reshowing the dialog logs again.
            LaunchedEffect(Unit) {
                AnalyticsLogger.logPageView("Edit Password Logout - PopUp - View")
                // The built string is "Profile Menu (known): Personal Information - Edit Password
                // - Logout required". It is sent along with the current user preference value.
                reportProfileMenuEvent(
                    viewModel.userPreferenceView.value,
                    StringBuilder()
                        .append("Profile Menu (known): ")
                        .append("Personal Information")
                        .append(" - ")
                        .append("Edit Password")
                        .append(" - ")
                        .append("Logout required")
                        .toString()
                )
            }
            // The first lambda is wired to the dialog's positive (logout) button and the second to
            // its negative (cancel) button.
            showLogoutRequiredDialog({
                LogoutHelper.callLogout(
                    navController,
                    viewModel
                )
            }, {
                viewModel.dismissLogoutDialog()
            })
        }
    }
}

/**
 * Wraps AppAlertDialog with fixed logout-required text and test tags. Each tag is built by
 * AutomationStrings.appendSuffix from two string resources. onDismiss is an empty lambda, so
 * dismissing the dialog without pressing a button runs neither callback.
 */
@Composable
fun showLogoutRequiredDialog(onActionLogout: () -> Unit, onActionLogoutApp: () -> Unit) {
    // The theme parameter receives the same profile_logout string as the confirm button
    // description.
    AppAlertDialog(
        extraParams = AlertDialogExtraParams(
            dialogTitle = stringResource(R.string.dialog_status_title_access_required),
            dialogText = stringResource(R.string.dialog_status_error_access_required),
            confirmButtonDescription = stringResource(R.string.profile_logout),
            dismissButtonDescription = stringResource(R.string.dialog_button_cancel),
            theme = stringResource(R.string.profile_logout),
            dialogTag = AutomationStrings.appendSuffix(
                stringResource(R.string.str_logout),
                stringResource(R.string.string_dialog)
            ),
            positiveBtnTag = AutomationStrings.appendSuffix(
                stringResource(R.string.str_logout),
                stringResource(R.string.button_string)
            ),
            negativeBtnTag = AutomationStrings.appendSuffix(
                stringResource(R.string.str_cancel),
                stringResource(R.string.string_dialog)
            ),
            closeBtnTag = AutomationStrings.appendSuffix(
                stringResource(R.string.str_close),
                stringResource(R.string.overlay_string)
            ),
            windowTag = AutomationStrings.appendSuffix(
                stringResource(R.string.dialog_window),
                stringResource(R.string.overlay_string)
            ),
        ),
        onPositiveClick = onActionLogout,
        onNegativeClick = onActionLogoutApp,
        onDismiss = {}
    )
}
