/*
 * Turns the outcome of household-member requests into one-off UI side effects. Each composable
 * passes a StateHolder's dataState to DataStateHandler, and its success or error lambdas show
 * snackbars, call the refresh callback, navigate, and finally clear or reset the state.
 * HouseholdMemberUpdateContent sends any update that came back with errors to
 * HandleEnrollmentVerification. That function either opens the address alert dialog or navigates
 * to identity verification. Most work runs in LaunchedEffect(Unit) blocks, so each block starts
 * once when its branch enters composition.
 */
package app.household3

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.screen.compose.DataStateHandler
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.ErrorMessageTables
import app.support.Logger2
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import household.edit.HouseholdDefaults
import household.edit.StateHolder
import household.edit.UpdateHouseHoldMemberState
import org.json.JSONObject
import reporting.ErrorReporter
import tracking.AnalyticsTracker

/**
 * Success shows the snackbar, pops back to MembershipDetailsScreen and clears the state only when
 * result is non-null. Both the success and error branches write an empty string under the
 * "kbqEnrollmentToken?" key of the current entry's savedStateHandle on every composition of that
 * branch.
 */
@Composable
fun CompleteHouseholdMemberEnrollment(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    completeHouseHoldMemberState: StateHolder<HouseholdDefaults>,
    clearCompleteHouseHoldState: () -> Unit,
    updateHouseHoldMember: () -> Unit,
) {
    // The context is read during composition because CompositionLocals are not available inside
    // the effect coroutine; the error effect uses it to resolve messages.
    val context = LocalContext.current
    DataStateHandler(
        dataState = completeHouseHoldMemberState.value.dataState,
        onLoading = startLambda,
        onSuccess = {
            val snackBarMessage = stringResource(R.string.profile_saved)
            if (completeHouseHoldMemberState.value.result != null) {
                // Keyed on Unit, so recomposition does not restart the effect while this branch
                // stays in composition.
                LaunchedEffect(Unit) {
                    showSnackBar(snackBarMessage, SnackbarDuration.Short, "success")
                    // These three calls run in the same effect; the state is cleared last so the
                    // result stays non-null until the refresh and back navigation have been issued.
                    updateHouseHoldMember()
                    // With inclusive false, MembershipDetailsScreen stays on the stack as the new
                    // top; if it is not on the back stack, nothing is popped.
                    navController.popBackStack(
                        MembershipDetailsDestination.MembershipDetailsScreen,
                        false,
                    )
                    clearCompleteHouseHoldState()
                }
            }
            navController.currentBackStackEntry?.savedStateHandle?.set("kbqEnrollmentToken?", "")
        },
        onError = {
            LaunchedEffect(Unit) {
                // With no error code the effect shows no snackbar, but the state is still cleared
                // afterwards.
                completeHouseHoldMemberState.value.errorCode?.let { code ->
                    val errorMessage = ErrorMessageTables.getApiErrorMessage(
                        context,
                        code,
                    )
                    // The message text comes from ErrorMessageTables looked up by the code, not
                    // from the server response.
                    showSnackBar(errorMessage, SnackbarDuration.Short, "failed")
                }
                clearCompleteHouseHoldState()
            }
            navController.currentBackStackEntry?.savedStateHandle?.set("kbqEnrollmentToken?", "")
        },)
}

/**
 * On success, the update either goes to enrollment verification or to the save path, which sends
 * analytics, shows a snackbar, refreshes and navigates up. On error, it shows the mapped message
 * and resets the state.
 */
@Composable
fun HouseholdMemberUpdateContent(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    showAlertAddressDialog: MutableState<Boolean>,
    updateHouseHoldMemberState: StateHolder<UpdateHouseHoldMemberState>,
    resetHouseHoldState: () -> Unit,
    updateHouseHoldMember: () -> Unit,
    enrollmentNumber: String,
    userDataPreference: UserDataPreference,
) {
    val context = LocalContext.current
    DataStateHandler(
        dataState = updateHouseHoldMemberState.value.dataState,
        onLoading = middleLambda,
        onSuccess = {
            with(updateHouseHoldMemberState.value) {
                // Both conditions are required: isUpdated true with errors ["X"] goes to
                // verification, while isUpdated true with an empty list, or isUpdated false, falls
                // to the save path.
                if (isUpdated && !errors.isNullOrEmpty()) {
                    // The let re-checks errors so a non-null List can be passed, because
                    // isNullOrEmpty on a property gives no smart cast here.
                    errors?.let {
                        HandleEnrollmentVerification(
                            navController,
                            showAlertAddressDialog,
                            it,
                            enrollmentNumberInput,
                            resetHouseHoldState,
                            enrollmentNumber,
                        )
                    }
                } else {
                    // stringResource is composable, so it is resolved here rather than inside the
                    // coroutine below.
                    val snackBarMessage =
                        stringResource(R.string.profile_saved)
                    LaunchedEffect(Unit) {
                        // A single params map feeds LanvoTro and, only when Analytics.enabled is
                        // set, AnalyticsTracker; the tracker call is skipped if getInstance
                        // returns null.
                        AnalyticsMapper.buildButtonClickParams(userDataPreference,
                            "MembershipDetails/EditHouseholdMember/Save",
                            "Profile Menu (known): My Preferences - Membership Details - Edit Household Members - Save Changes",
                            "MembershipDetails").let { map ->
                            LanvoTro.sendEvent(
                                72,
                                "Profile Menu (known): My Preferences - Membership Details - Edit Household Members - Save Changes",
                                JSONObject(map),
                            )
                            if (Analytics.enabled) {
                                AnalyticsTracker.getInstance()?.logEvent(
                                    AnalyticsEvent(
                                        "Profile Menu (known): My Preferences - Membership Details - Edit Household Members - Save Changes",
                                        map,
                                    ),
                                )
                            }
                        }
                    }
                    // This is a separate effect from analytics, so its snackbar, refresh and
                    // navigateUp run in that order independently of the event sending.
                    LaunchedEffect(Unit) {
                        showSnackBar(snackBarMessage, SnackbarDuration.Short, "success")
                        updateHouseHoldMember()
                        navController.navigateUp()
                    }
                }
            }
        },
        onError = {
            updateHouseHoldMemberState.value.let {
                // With a null errorCode nothing is shown and resetHouseHoldState is not called.
                it.errorCode?.run {
                    val msg = ErrorMessageTables.getApiErrorMessage(context, this)
                    // The code and the message are concatenated with no separator.
                    Logger2.debug("error code =  $this$msg")
                    // Only code "1028A" is additionally reported to ErrorReporter, under the
                    // number 1028.
                    if (this == "1028A") {
                        ErrorReporter.report(1028, "Membership Details Are Already in Use - API Error with 1028A")
                    }
                    showSnackBar(ErrorMessageTables.getApiErrorMessage(context, this), SnackbarDuration.Short, "failed")
                    resetHouseHoldState()
                }
            }

        },
        onSuccessEffect = {},
    )
}

/**
 * Precondition: errors must be non-empty, because errors[0] throws otherwise; the caller guards
 * this with isNullOrEmpty.
 */
@Composable
fun HandleEnrollmentVerification(
    navController: NavController,
    showAlertAddressDialog: MutableState<Boolean>,
    errors: List<String>,
    enrollmentNumberInput: String?,
    resetHouseHoldState: () -> Unit,
    enrollmentNumber: String,
) {
    // Only the first entry decides the branch; later entries matter only in the navigation
    // argument.
    if (errors[0] == AppConfig.showAlertCode) {
        showAlertAddressDialog.value = true
    } else {
        LaunchedEffect(Unit) {
            // The list travels as its toString form, so listOf("A", "B") becomes "[A, B]"; a null
            // enrollmentNumberInput becomes an empty string.
            navController.navigate(
                IdentityVerificationDestination.VerifyYourIdentityScreen(
                    authenticationMethods = errors.toString(),
                    enrollmentTokenIVUI = enrollmentNumberInput.orEmpty(),
                    isUnauthorizedUser = false,
                    enrollmentNumber = enrollmentNumber,
                ),
                )
        }
    }
    // This call sits outside any effect, so it runs on every composition of this function and in
    // both branches.
    resetHouseHoldState()
}
