/*
 * Picks the sheet body from the current alert value: FORGOT_USERNAME shows ForgotUsernameScreen,
 * VERIFY_USERNAME shows the verify-email sheet, and any other value or null leaves the box empty.
 * Both screens get addContent = true and a fresh lambda that calls the supplied job-returning
 * onFinish. The verify path depends on the global ActionIds.defaultEnabled flag, which this
 * composable both reads and writes.
 */
package app.login.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.ActionIds
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
/** Shows the bottom sheet content for the selected dialog type. */
@Composable
fun ColumnScope.VerifyEmailSheetContent(
    sheetContentState: State<AlertViewModel?>,
    scope: CoroutineScope,
    navController: NavHostController,
    viewModel: VerifyEmailViewModel,
    onFinish: () -> Job,
    userData: UserDataPreference,
    emailInput: MutableState<InputWrapper>,
    phoneInput: MutableState<InputWrapper>
) {
    Box(modifier = Modifier) {
        // Reading value here ties this composable to the alert state, so a change of alert
        // recomposes it; a null alert renders the Box with no content.
        sheetContentState.value?.let { alertType ->
            when (alertType) {
                AlertViewModel.FORGOT_USERNAME -> ForgotUsernameScreen(
                    navController,
                    scope,
                    userData,
                    addContent = true,
                    onFinish = { onFinish() }
                )
                AlertViewModel.VERIFY_USERNAME -> {
                    if (ActionIds.defaultEnabled) {
                        // The sheet receives the current InputWrapper values rather than the
                        // MutableState holders, so it cannot replace them in the caller's state.
                        VerifyEmailScreens.showVerifyEmailSheet(
                            scope = scope,
                            navController = navController,
                            viewModel = viewModel,
                            emailInput = emailInput.value,
                            phoneInput = phoneInput.value,
                            addContent = true,
                            onFinish = { onFinish() }
                        )
                    } else {
                        // With the flag off, this composition shows nothing but switches the
                        // global flag on, so only a later composition of this branch takes the
                        // verify path.
                        ActionIds.defaultEnabled = true
                    }
                }
                else -> {
                    /* Nothing */
                }
            }
        }
    }
}
