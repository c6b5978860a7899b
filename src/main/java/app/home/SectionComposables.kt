package app.home

import android.app.Activity
import androidx.compose.material3.SheetState as j6_2
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.account3.HomeViewModel
import app.settings4.FeatureViewModel
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.support.Logger2
import app.support.appendSuffix
import app.support.joinWithUnderscore
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import createclaim.ui.resolveString
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState

@Composable
fun TrackingContent(
    viewModel: HomeViewModel,
    scope: CoroutineScope,
    enrollmentState: j6_2,
    navController: NavController,
    snackbar: (String, n6_2, String) -> Unit,
    firstBannerVisible: MutableState<Boolean>,
    preference: UserDataPreference,
    enrollmentDialogState: j6_2,
    backStackEntry: NavBackStackEntry,
    secondBannerVisible: MutableState<Boolean>,
    defaultEnvironment: DefaultEnvironment,
    vaEnvironment: DefaultVAEnvironment,
    featureViewModel: FeatureViewModel
) {
    val errorMessage = viewModel.errorMessage.collectAsState()
    val savedUserData = viewModel.savedUserData.collectAsState()
    // The login status is logged on each recomposition, which makes the state-based branch choice
    // below traceable.
    val tag = "STATUS CHECK" + savedUserData.value.loginStatus
    Logger2.d(tag)
    if (viewModel.isPrimaryDataLoaded.value) {
        showSearchPager(
            navController,
            scope,
            firstBannerVisible,
            preference,
            viewModel,
            enrollmentDialogState,
            backStackEntry,
            secondBannerVisible,
            defaultEnvironment,
            vaEnvironment,
            featureViewModel,
            snackbar
        )
    } else if (viewModel.isSecondaryDataLoaded.value && !viewModel.isPrimaryDataLoaded.value) {
        showHomePager(
            navController,
            scope,
            firstBannerVisible,
            preference,
            viewModel,
            enrollmentDialogState,
            backStackEntry,
            secondBannerVisible,
            defaultEnvironment,
            vaEnvironment,
            featureViewModel,
            snackbar
        )
    } else {
        if (savedUserData.value.loginStatus != LoginStatus.LoggedOut) {
            val activity = (LocalContext.current as? Activity)
            // Relaunch the current activity with its own intent
            LaunchedEffect(Unit) {
                val intent = activity?.intent
                // Keeps the intent read before finish(), so the same activity is restarted with
                // it. This branch runs only while neither data flag is set and the user is not
                // logged out.
                activity?.finish()
                activity?.startActivity(intent)
            }
        } else {
            showHomePager(
                navController,
                scope,
                firstBannerVisible,
                preference,
                viewModel,
                enrollmentDialogState,
                backStackEntry,
                secondBannerVisible,
                defaultEnvironment,
                vaEnvironment,
                featureViewModel,
                snackbar
            )
        }
    }
    // The "isTrackingNumberError" result arrives through the back stack entry's saved state; it is
    // removed after being read so the dialog opens once per result, not on every recomposition.
    if (backStackEntry.savedStateHandle.contains("isTrackingNumberError")) {
        val resultSingle = backStackEntry.savedStateHandle.get<Any>("isTrackingNumberError")
        // The value is read as Any, so only a stored Boolean true opens the dialog; any other
        // value or type is dropped.
        if (resultSingle == true) {
            viewModel.isShowingDialog.value = true
        }
        backStackEntry.savedStateHandle.remove<Any>("isTrackingNumberError")
    }
    if (viewModel.isRefreshing.value) {
        // LaunchedEffect keyed on Unit runs g() once each time this branch enters composition, not
        // on every recomposition while isRefreshing stays true.
        LaunchedEffect(Unit) {
            enrollmentState.show()
        }
        showBottomSheetMessage(
            stringResource(2131826559),
            stringResource(2131822990),
            stringResource(2131826559)
                .joinWithUnderscore(),
            stringResource(2131825177),
            scope,
            enrollmentState,
            stringResource(2131826558)
                .appendSuffix(
                    stringResource(
                        2131826246
                    )
                ),
            stringResource(2131825172)
                .appendSuffix(
                    stringResource(
                        2131826242
                    )
                ),
            resolveString(
                2131826254,
                stringResource(2131826556)
            ),
            {
                // The tracking number is captured before the coroutine starts; with none set, the
                // sheet still closes but no new search runs.
                val trackingNumber = viewModel.currentTrackingNumber
                scope.launch {
                    enrollmentState.show()
                    if (trackingNumber != null) {
                        // isDeleting is cleared before searching again, which lets the final check
                        // below run d() instead of g() once other conditions allow.
                        viewModel.isDeleting.value = false
                        viewModel.searchResults(trackingNumber)
                    }
                }
            },
            {
                // Dismissing the sheet cancels the view model's jobs rather than retrying.
                viewModel.cancelJobs()
            }
        )
    }
    if (viewModel.isShowingDialog.value) {
        LaunchedEffect(Unit) {
            enrollmentState.show()
        }
        showBottomSheetMessage(
            stringResource(2131822975),
            stringResource(2131822974),
            stringResource(2131826480)
                .joinWithUnderscore(),
            stringResource(2131822075),
            scope,
            enrollmentState,
            stringResource(2131826481)
                .appendSuffix(
                    stringResource(
                        2131826246
                    )
                ),
            stringResource(2131824474)
                .appendSuffix(
                    stringResource(
                        2131826242
                    )
                ),
            resolveString(
                2131826254,
                stringResource(2131821457)
            ),
            {
                // The flag is cleared first so recomposition drops this sheet while g() runs in
                // the coroutine.
                viewModel.isShowingDialog.value = false
                scope.launch {
                    enrollmentState.show()
                }
            },
            {
                viewModel.isShowingDialog.value = false
            }
        )
    }
    // d() runs only when nothing is being deleted, there is no error text and the settings state
    // is off; any of these falls back to g(). Each branch's effect is keyed on Unit, so it fires
    // when that branch enters composition.
    if (!viewModel.isDeleting.value && errorMessage.value.length <= 0 && !viewModel.openSettingsState.value.value) {
        LaunchedEffect(Unit) {
            enrollmentDialogState.hide()
        }
    } else {
        LaunchedEffect(Unit) {
            enrollmentDialogState.show()
        }
    }
}
