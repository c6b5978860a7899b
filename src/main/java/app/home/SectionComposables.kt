/*
 * Renders the home screen's tracking content, its sheets and dialogs, and reports What's New
 * banner events. TrackingContent picks a pager from the view model's loaded flags. It relaunches
 * the activity when no data is loaded for a user who is not logged out. It also drives two message
 * sheets and the enrollment dialog sheet from view model flags and a back-stack result. The dialog
 * composables fill AppDialogs with string resources and test tags and forward their callbacks.
 * handleStartupStatus turns a WorkManager worker's output into view model and global state
 * changes, and two plain functions send the banner's view and dismiss events.
 */
package app.home

import android.app.Activity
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
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.livedata.observeAsState
import androidx.work.WorkManager
import app.account.ResultState
import app.moremenu.actions.trackLoggedStateEvent
import tracking.AnalyticsTracker.TrackerHolder as EventDispatcher
import analytics2.AnalyticsEvent
import app.labelpage.VoidShipmentState
import app.nav.Logger2 as LoggerFunctions
import app.analytics3.AppState as StartupTimer
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppGlobals
import app.support.AutomationStrings
import app.support.showUploadSheet
import app.ui.AlertDialogExtraParams
import app.ui.AppDialogs
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.CancelShipmentResultType
import java.util.UUID
import org.json.JSONObject

/**
 * Chooses the pager from the view model's load flags, then layers the error and refresh sheets on
 * top. All sheet visibility comes from view model state read during composition, so changing a
 * flag in HomeViewModel is enough to show or hide a sheet on the next recomposition.
 */
@Composable
fun TrackingContent(
    viewModel: HomeViewModel,
    scope: CoroutineScope,
    enrollmentState: SheetState,
    navController: NavController,
    snackbar: (String, SnackbarDuration, String) -> Unit,
    firstBannerVisible: MutableState<Boolean>,
    preference: UserDataPreference,
    enrollmentDialogState: SheetState,
    backStackEntry: NavBackStackEntry,
    secondBannerVisible: MutableState<Boolean>,
    defaultEnvironment: DefaultEnvironment,
    vaEnvironment: DefaultVAEnvironment,
    featureViewModel: FeatureViewModel
) {
    val errorMessage = viewModel.errorMessage.collectAsState()
    val savedUserData = viewModel.savedUserData.collectAsState()
    // The login status is appended straight after the text with no separator, so the tag reads
    // like "STATUS CHECK" followed directly by the status value.
    val tag = "STATUS CHECK" + savedUserData.value.loginStatus
    Logger2.d(tag)
    // Primary data wins: when it is loaded, the search pager shows regardless of the secondary
    // flag, and the home pager is used only when just the secondary data is loaded.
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
        // Reached only when neither data set is loaded. A user who is not logged out gets the
        // activity restarted, while a logged-out user still sees the home pager.
        if (savedUserData.value.loginStatus != LoginStatus.LoggedOut) {
            // The safe cast yields null when the context is not an Activity, and then the finish
            // and start calls below are all skipped.
            val activity = (LocalContext.current as? Activity)
            // Relaunch the current activity with its own intent
            LaunchedEffect(Unit) {
                // The intent is read before finish so the same intent can start the new instance
                // of the activity.
                val intent = activity?.intent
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
    // The "isTrackingNumberError" result arrives through the back stack entry's saved state, observed
    // so that each result opens the dialog; it is set back to false once read.
    val resultSingle = backStackEntry.savedStateHandle.getLiveData<Any>("isTrackingNumberError").observeAsState().value
    // The check compares against true, so a null value (nothing posted yet) or a non-Boolean value
    // leaves the dialog flag alone.
    if (resultSingle == true) {
        viewModel.isShowingDialog.value = true
        // Writing false back prevents the same result from reopening the dialog on later
        // recompositions.
        backStackEntry.savedStateHandle["isTrackingNumberError"] = false
    }
    // Keyed on Unit, this effect runs once each time the refreshing branch enters composition, not
    // on every recomposition while it stays there.
    if (viewModel.isRefreshing.value) {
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
            stringResource(
                2131826254,
                stringResource(2131826556)
            ),
            {
                // The tracking number is captured before launching. A null number only re-shows
                // the sheet, while a present one clears the deleting flag and searches again.
                val trackingNumber = viewModel.currentTrackingNumber
                scope.launch {
                    enrollmentState.show()
                    if (trackingNumber != null) {
                        viewModel.isDeleting.value = false
                        viewModel.searchResults(trackingNumber)
                    }
                }
            },
            {
                // Cancelling the sheet stops the view model's running jobs instead of retrying.
                viewModel.cancelJobs()
            }
        )
    }
    // Uses the same enrollmentState sheet as the refresh message, and both callbacks clear
    // isShowingDialog so the sheet leaves composition.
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
            stringResource(
                2131826254,
                stringResource(2131821457)
            ),
            {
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
    // The dialog sheet is hidden only when all three are true: not deleting, an empty error
    // message, and the settings state off. Any one failing shows it. Each branch has its own
    // Unit-keyed effect, so switching branches runs the new branch's effect once.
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

/**
 * Shows a snackbar for a finished cancel-shipment request and then resets the result so it is
 * shown once. NONE means there is nothing to report.
 */
@Composable
fun showCancelShipmentResult(
    homeViewModel: HomeViewModel,
    context: Context,
    onClick: (message: String, duration: SnackbarDuration, dismissButton: String) -> Unit,
    scope: CoroutineScope
) {
    var successMsg = ""
    val trackingDetailStateLocal = homeViewModel.trackingEventsStateCopy
    val cancelResultLocal = homeViewModel.cancelResult
    val resultState = trackingDetailStateLocal.value

    // Expects the state's data to be a VoidShipmentState, because the cast is not checked.
    fun getErrorCode(trackingDetailStateLocal: ResultState<*>): String? {
        return (trackingDetailStateLocal.data as VoidShipmentState).errorCode
    }
    // The message is picked by outcome: SUCCESSFUL gives the success text, and any other non-NONE
    // result gives one of the two cancel error texts, depending on the error code.
    if (cancelResultLocal.value != CancelShipmentResultType.NONE) {
        // Error code 190117 gets its own cancel error message
        successMsg = if (cancelResultLocal.value == CancelShipmentResultType.SUCCESSFUL )
            context.getString(R.string.text_success_msg) else  {
            if (getErrorCode(resultState) != "190117")
                context.getString(R.string.text_cancel_error_msg)
            else
                context.getString(R.string.text_cancel_error_msg_second)
        }
        // The snackbar call and the reset run in the caller's scope. Once cancelResult is back to
        // NONE, later recompositions skip this whole block.
        LaunchedEffect(key1 = Unit, block = {
            scope.launch {
                if (successMsg.isNotEmpty())
                    onClick(successMsg, SnackbarDuration.Short, "")
                homeViewModel.cancelResult.value = CancelShipmentResultType.NONE
                // Replaces the copied tracking state with an empty ResultState so a stale error
                // code is not reused by the next cancel result.
                homeViewModel.trackingEventsStateCopy.value =  ResultState(null)
            }
        })
    }
}

/**
 * Shows a single-button alert titled from R.string.alert. Pressing the button calls onOkClick, and
 * any state change is left to the caller.
 */
@Composable
fun showOkDialog(
    onOkClick: () -> Unit
) {
    // The test tags are built from the displayed strings with AutomationStrings, so changing those
    // strings also changes the tags that tests look up.
    val okTestTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.okay))
    val alertTitle = stringResource(R.string.alert)
    AppDialogs.showAlertDialog(
        "",
        alertTitle,
        null,
        AutomationStrings.joinWithUnderscore(alertTitle),
        okTestTag,
        null,
        AutomationStrings.appendSuffix(
            stringResource(R.string.txt_update), stringResource(R.string.launch_one_trust)),
        AutomationStrings.appendSuffix(
            stringResource(R.string.txt_update), stringResource(R.string.txt_magicbox))
    ) {
        onOkClick()
    }
}

/**
 * Shows the Thank a Hero dialog and logs its screen view once per entry into composition.
 * Dismissing the window, pressing the negative button, and pressing the positive button all simply
 * set showDialog to false.
 */
@Composable
fun showThankHeroDialog(
    context: Context,
    showDialog: MutableState<Boolean>,
    userPreference: UserDataPreference,
    scope:CoroutineScope
) {
    // The two page names are passed to trackLoggedStateEvent along with userPreference, together
    // with a section path and a short name.
    LaunchedEffect(key1 = Unit, block = {
        trackLoggedStateEvent(
            userPreference,
            "User Menu (unknown): Thank a Contoso Hero Screen",
            "User Menu (known): Thank a Contoso Hero Screen",
            "Menu/ThankContosoHero",
            "ThankContosoHero"
        )
    })
    val dialogTestTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.txt_thank_hero))
    val DialogTxtTestTag = AutomationStrings.appendSuffix(
        stringResource(R.string.txt_thank_us), stringResource(R.string.launch_one_trust))
    val dialogTitle = stringResource(R.string.txt_thank_hero)
    val dialogText = stringResource(R.string.text_announcing_first_batch_msg)
    val dialogSubTitle = stringResource(R.string.txt_thank_hero_subtitle)
    val declineButtonTxt = stringResource(R.string.txt_closed)
    val closeButtonDesc = stringResource(R.string.okay)
    val buttonLayoutDesc = stringResource(R.string.txt_closed_desc)
    val overAllDesc = stringResource(R.string.txt_thank_hero_desc)
    AppDialogs.showCustomDialog(
        params = AlertDialogExtraParams(
            dialogTitle = dialogTitle,
            dialogText = dialogText,
            dialogSubTitle = dialogSubTitle,
            declineButtonTxt = declineButtonTxt,
            dialogContentDescriptionTxt = dialogTestTag,
            buttonCntDesc = DialogTxtTestTag,
            overAllCntDesc = overAllDesc,
            closeBtnCntDesc = closeButtonDesc,
            buttonLayoutCntDesc = buttonLayoutDesc),
        onWindowDismiss = {
            showDialog.value = false
        },
        onNegative = {
            showDialog.value = false
        },
        onPositive = {
            showDialog.value = false
        }
    )
}

/**
 * Shows the restart prompt. The callbacks map across: onConfirm runs on window dismiss, onDecline
 * on the negative button, and onDismiss on the positive button.
 */
@Composable
fun showConfirmDeclineDialog(
    onConfirm: () -> Unit,
    onDecline : () -> Unit,
    onDismiss : () -> Unit
) {
    AppDialogs.showCustomDialog(
        params = AlertDialogExtraParams(
            dialogTitle = stringResource(id = R.string.some_went_wrong),
            dialogText = stringResource(id = R.string.text_restart_message),
            dialogSubTitle = stringResource(id = R.string.text_webview_alert),
            declineButtonTxt = stringResource(id = R.string.text_restart_app),
            dialogContentDescriptionTxt = stringResource(id = R.string.some_went_wrong),
            overAllCntDesc = AutomationStrings.appendSuffix(
                stringResource(id = R.string.some_went_wrong), stringResource(id = R.string.txt_dialog_suffix)),
            subTitleCntDec = AutomationStrings.appendSuffix(
                stringResource(id = R.string.text_restart_message), stringResource(id = R.string.launch_one_trust)),
            closeBtnCntDesc = AutomationStrings.appendSuffix(
                stringResource(id = R.string.text_webview_alert), stringResource(id = R.string.txt_magicbox))
        ),
        onWindowDismiss = onConfirm,
        onNegative = onDecline,
        onPositive = onDismiss
    )
}

/**
 * Watches the startup worker through WorkManager and reacts to the status string it writes under
 * the key startupApiSuccess.
 */
@Composable
fun handleStartupStatus(fetchStartupDataPageWorkerId: String,homeViewModel: HomeViewModel,context: Context,showDialog: MutableState<Boolean>){

    val homeState = homeViewModel.homeStateFlow.value
    val workManager = WorkManager.getInstance(context)
    // The id must be a valid UUID string, because UUID.fromString throws IllegalArgumentException
    // otherwise.
    val workerId = UUID.fromString(fetchStartupDataPageWorkerId)
    // Starting the observed value at null means nothing happens until WorkManager delivers the
    // first WorkInfo.
    val workInfo = workManager.getWorkInfoByIdLiveData(workerId).observeAsState(null).value
    if(workInfo!=null){
        Logger2.d("worker ID  $fetchStartupDataPageWorkerId")
        // This stays null until the worker writes the key, and a null or unknown status takes no
        // action.
        val startupStatus : String? = workInfo.outputData.getString("startupApiSuccess")

        startupStatus?.let {
            when(it){
                "success"-> {
                    // Each handled status stops the startup trace first, and a null trace is
                    // skipped by the safe call.
                    StartupTimer.startupTrace?.stop()
                    homeViewModel.onStartupSuccess()
                    homeViewModel.refreshHomeData()
                    loadHomeData(homeViewModel)
                }
                "failed" -> {
                    StartupTimer.startupTrace?.stop()
                    // A failed startup marks the user as not logged in globally and ends the
                    // loading state before the view model handles the failure.
                    AppGlobals.isLoggedInUser = false
                    homeState.loading = false

                    homeViewModel.handleStartupFailure()
                }
                "legalAgreementRequired" ->{
                    StartupTimer.startupTrace?.stop()
                    homeState.loading = false
                    // Runs once for this branch: it reads showLegalAgreement at that moment to set
                    // showDialog, and it clears the global legal agreement message only when the
                    // dialog is shown.
                    LaunchedEffect(key1 = Unit, block = {
                        // Show the legal agreement dialog only when the view model asks for it
                        if (homeViewModel.showLegalAgreement.value) {
                            showDialog.value = true
                            AppGlobals.legalAgreementMessage.value = ""
                        } else {
                            showDialog.value = false
                        }
                    })
                }
            }
        }
    }
}

/**
 * Forwards everything to showUploadSheet. Title, message, messageCntDesc and btnText are passed by
 * position, so their order must match that function's parameters, and onCancelClick becomes its
 * onCancel.
 */
@Composable
fun showBottomSheetMessage(title : String, message : String, messageCntDesc : String,btnText : String, scope : CoroutineScope,
                                            bottomSheetState: SheetState,messageTestTag:String,btnTestTag:String,titleTestTag:String,
                                            onClick:  () -> Unit,
                                            onCancelClick: () -> Unit
)
{
    showUploadSheet(
        scope = scope,
        bottomSheetState = bottomSheetState,
        title,
        message,
        messageCntDesc,
        btnText,
        messageTestTag = messageTestTag,
        btnTestTag = btnTestTag,
        titleTestTag = titleTestTag,
        onClick = onClick,
        onCancel = onCancelClick
    )
}

/**
 * Hides the What's New banner in the view model, clearing both the guest and banner-visible flags,
 * then records the dismiss action. It is not composable, so it can be called from a click handler.
 */
fun dismissWhatsNewBanner(homeViewModel: HomeViewModel) {
    homeViewModel.dismissWhatsNewBanner()
    homeViewModel.isGuestUser.value = false
    homeViewModel.isBannerVisible.value = false
    val pageName: String = "Track Tab: Whats new banner - Dismiss"
    LoggerFunctions.create(pageName).send()
    // The action data is built with a fresh UserDataPreference instead of the signed-in user's
    // stored preference.
    val eventData = AnalyticsMapper.buildActionData(
        UserDataPreference(),
        "WHATS_NEW_BANNER/DISMISS_CTA",
        pageName,
        "WHATS_NEW_BANNER",
    )
    // The same action data goes to LanvoTro with event id 72 and, only when Analytics is
    // enabled, to the event dispatcher.
    LanvoTro.sendEvent(72, pageName, JSONObject(eventData))
    if (Analytics.isEnabled) {
        val analyticsEvent = AnalyticsEvent(pageName, eventData)
        // If no dispatcher instance exists, the safe call drops the event without an error.
        EventDispatcher.getInstance()?.dispatch(analyticsEvent)
    }
}

/**
 * Records a view of the What's New banner, using the same log-then-analytics order as the dismiss
 * path. The view data uses a fresh UserDataPreference and passes null for its two trailing
 * arguments.
 */
fun trackWhatsNewBannerView() {
    val pageName: String = "Track Tab: Whats new banner"
    LoggerFunctions.create(pageName).send()
    Analytics.trackState(
        pageName,
        AnalyticsMapper.buildViewData(
            UserDataPreference(),
            "WHATS_NEW_BANNER/VIEW",
            pageName,
            "WHATS_NEW_BANNER",
            null,
            null,
        )
    )
}
