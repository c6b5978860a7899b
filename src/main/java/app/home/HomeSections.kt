/*
 * Renders the home "To Me" tab and runs its one-shot effects. renderHomeScreen is the entry point:
 * it cross-fades between a loading column and renderHomeContent, and it hosts the notification
 * prompt and the permission request. renderHomeContent shows membership reactivation and the To Me
 * section, then acts on HomeViewModel's navigation state and resets it. HomeViewModel state is
 * shared by all of these: the content sets notificationDialogVisible to true, and the dialog's
 * buttons set it back to false. After a dialog button is pressed, a permission result triggers
 * updateNotificationPermission and then navigateForTarget, in that order.
 */
@file:JvmName("HomeSections")

package app.home

import android.os.Build
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.home2.ReactivateMembershipState
import app.home.fmd.mapToMeFmdUserState
import app.account3.FmdViewModel
import app.account3.HomeViewModel
import app.home.model.HomeNavigationState
import app.support.AppConfig
import app.support.Logger2
import app.support.ExternalLinkOpener.open as openLink
import app.support.joinWithUnderscore as toContentDescription
import buttons.ButtonStyle
import app.ui.LoadingDialog
import app.ui.NotificationPromptDialog
import app.ui.RequestNotificationPermission
import app.ui.TypedButton
import app.ui.dialog.DialogContent
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import app.support.withTestTag as withAccessibilityLabels

/**
 * Shows one of three outcomes. While loading, a blocking dialog is shown. On error, the error is
 * reported through the view model. Any other state starts the reactivation call. Re-entering the
 * else branch, for example when loading turns false, launches that call again.
 */
@Composable
fun renderReactivateMembership(
    reactivateMembershipState: ReactivateMembershipState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel,
    information: EnrollmentInformation?
) {
    val context = LocalContext.current
    when {
        reactivateMembershipState.loading -> LoadingDialog {}

        reactivateMembershipState.error -> {
            // Keyed on errorCode, so a new code reports again, but recompositions with the same
            // code do not.
            LaunchedEffect(reactivateMembershipState.errorCode) {
                homeViewModel.showReactivateMembershipError(context, reactivateMembershipState, showSnackBar)
            }
        }

        else -> {
            // The message is resolved here during composition, because stringResource cannot be
            // called inside the coroutine below.
            val msg = stringResource(R.string.membership_details_reactivate_success_msg)
            LaunchedEffect(Unit) {
                homeViewModel.reactivateMembership(information, showSnackBar, msg)
            }
        }
    }
}

/**
 * Shows an outlined button whose click only reloads the user preference on the caller's scope. Any
 * navigation that follows comes from view model state read in renderHomeContent.
 */
@Composable
fun renderTrackingActionButton(
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope
) {

    // Computed outside the semantics lambda because stringResource is composable and that lambda
    // is not.
    val viewTrackingButtonContDesc =
        toContentDescription(stringResource(R.string.view_tracking_details_in_preference))
    TypedButton(
        text = stringResource(R.string.view_tracking_details_in_preference),
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.common_spacing_normal),
                top = dimensionResource(R.dimen.common_spacing_normal),
                end = dimensionResource(R.dimen.common_spacing_normal),
                bottom = dimensionResource(R.dimen.common_spacing_normal)
            )
            .semantics { contentDescription = viewTrackingButtonContDesc }
            .withAccessibilityLabels(
                stringResource(R.string.view_tracking_details_in_preference_hint),
                stringResource(R.string.accessibility_button_role)
            ),
        style = ButtonStyle.OUTLINED,
        onClick = {
            coroutineScope.launch {
                homeViewModel.getUserPreference()
            }
        },
        icon = painterResource(R.drawable.ic_view_tracking)
    )

}

/**
 * Lays out the reactivation handler and the To Me section in one column, then handles the current
 * navigation request after the layout. Only one navigation branch runs per composition, in this
 * priority: loading first, then URL opening, then tracking details.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun renderHomeContent(
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    locationPermissionState: MultiplePermissionsState,
    toMeTabCntDesc: String,
    state: ToMeFMDUserState?,
    onFmdEvent: (ToMeFMDUserEvent) -> Unit

) {
    val context = LocalContext.current
    val preferenceState = homeViewModel.reactivateMembershipState
    val navigationState = homeViewModel.homeNavigationState
    val navigation = navigationState.value
    val reactivateMembershipState = preferenceState.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isAppInDarkTheme()) AppColors.DarkSurface else AppColors.LightSurface)
            .semantics { contentDescription = toMeTabCntDesc }
    ) {
        // The load starts once while the flag stays true in composition, and starts again only if
        // the flag leaves and re-enters true.
        if (homeViewModel.shouldLoadUserPreference.value) {
            LaunchedEffect(Unit) { homeViewModel.getUserPreference() }
        }
        renderReactivateMembership(
            reactivateMembershipState = reactivateMembershipState,
            showSnackBar = showSnackBar,
            homeViewModel = homeViewModel,
            information = preferenceState.value.enrollmentResponse?.enrollmentInformation,
        )
        renderToMeSection(
            homeViewModel,
            coroutineScope,
            showSnackBar,
            navController,
            locationPermissionState,
            state,
            onFmdEvent
        )
    }

    if (navigation.loading) {
        LoadingDialog {}
    } else if (navigation.openUrl) {
        // Keyed on Unit, so the URL opens once while openUrl stays true, and nothing happens when
        // url is null.
        LaunchedEffect(Unit) {
            navigation.url?.let { openLink(context, it) }
        }
    } else {
        navigation.trackingDetails?.let { trackingDetails ->
            // Without notification permission the prompt is shown instead of opening the details
            if (!homeViewModel.isNotificationPermissionGranted() && homeViewModel.shouldPromptForNotifications()) {
                homeViewModel.notificationDialogVisible.value = true
            } else {
                OpenTrackingDetails(
                    trackingDetails,
                    homeViewModel,
                    navController,
                    navigationState.value.source
                )
            }
            // Replacing the state with a default instance consumes the request. Without this, the
            // details or the prompt would be handled again on the next recomposition.
            navigationState.value = HomeNavigationState()
        }
    }
}

/**
 * Top-level home screen. It wires the FMD view model's state and events into the content and owns
 * the notification permission flow, including the state that remembers which dialog button started
 * it.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun renderHomeScreen(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    navController: NavHostController
) {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        onDispose { }
    }
    val homeState = homeViewModel.homeState.value
    // Coarse and fine location are requested together; the state is only passed down to the To Me
    // section.
    val locationPermissionState = rememberMultiplePermissionsState(
        listOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
    )
    val toMeTabCntDesc = toContentDescription(stringResource(R.string.to_me_tab))
    val fmdViewModel: FmdViewModel = hiltViewModel()
    val fmdState = mapToMeFmdUserState(fmdViewModel)
    // Remembered per fmdViewModel, so children get the same lambda instance across recompositions.
    val onFmdEvent: (ToMeFMDUserEvent) -> Unit = remember(fmdViewModel) {
        { event -> fmdViewModel.handleEvent(event) }
    }
    // This runs on every composition pass while loading is true, not just once, so ResetFmd may be
    // sent several times.
    if (homeState.loading) {
        fmdViewModel.handleEvent(ToMeFMDUserEvent.ResetFmd)
        Logger2.d("To Me FMD Map : " + fmdViewModel.uiState.value)
    }
    // The transition is keyed on loading only. A refresh in progress also shows the loading
    // column, but without a cross-fade when it starts or ends.
    Crossfade(targetState = homeState.loading, label = "") { isLoading ->
        Box {
            if (!isLoading && !AppConfig.isRefreshInProgress) {
                renderHomeContent(
                    homeViewModel,
                    coroutineScope,
                    navController,
                    showSnackBar,
                    locationPermissionState,
                    toMeTabCntDesc,
                    fmdState,
                    onFmdEvent
                )
            } else {
                Column(
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .fillMaxSize()
                        .background(if (isAppInDarkTheme()) AppColors.DarkSurface else AppColors.LightSurface)
                        .semantics { contentDescription = toMeTabCntDesc }
                        .withAccessibilityLabels(
                            stringResource(R.string.to_me_loading),
                            stringResource(R.string.accessibility_loading_role)
                        )
                ) {
                    LoadingIndicator(size = dimensionResource(R.dimen.loading_indicator_size))
                }
            }
        }

        // The request flag starts the request. The target records which dialog button was pressed.
        // The result is null until a request finishes.
        val (requestNotificationPermission, setRequestNotificationPermission) =
            remember { mutableStateOf(false) }
        val (navigationTarget, setNavigationTarget) =
            remember { mutableStateOf<HomeNavigationTarget?>(null) }
        val (permissionResult, setPermissionResult) =
            remember { mutableStateOf<Boolean?>(null) }
        val notificationDialogState = homeViewModel.notificationDialogState.collectAsState()

        // The flag is cleared in both branches so the request is not issued again on
        // recomposition.
        if (requestNotificationPermission) {
            // The runtime notification permission exists only from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                RequestNotificationPermission(setPermissionResult) {
                    setRequestNotificationPermission(false)
                }
            } else {
                // Below API 33, no runtime notification permission exists, so the result is
                // treated as granted immediately.
                setPermissionResult(true)
                setRequestNotificationPermission(false)
            }
        }

        // Keyed on permissionResult, so the initial null is skipped. The result is cleared after
        // handling, so a repeated identical result runs the effect again. The navigation uses the
        // target set by the dialog button that started the request.
        LaunchedEffect(permissionResult) {
            if (permissionResult != null) {
                homeViewModel.updateNotificationPermission(context, permissionResult)
                navigateForTarget(navigationTarget, navController, homeViewModel)
                setPermissionResult(null)
            }
        }

        // Passes each new dialog visibility to the view model, once per distinct value.
        LaunchedEffect(notificationDialogState.value) {
            homeViewModel.onNotificationDialogVisibilityChanged(notificationDialogState.value)
        }

        val showDialog = notificationDialogState.value
        val title = stringResource(R.string.notification_prompt_title)
        val message = stringResource(R.string.notification_prompt_message)
        val confirmText = stringResource(R.string.notification_prompt_enable)
        val secondaryText = stringResource(R.string.notification_prompt_settings)
        // The dialog takes three callbacks. The first two hide the dialog, set a target and start
        // the permission request; the third only hides it. The target is set before the request,
        // so it is already stored when the result arrives.
        NotificationPromptDialog(
            showDialog,
            DialogContent(
                title,
                message,
                confirmText,
                secondaryText,
                {
                    homeViewModel.notificationDialogVisible.value = false
                    setNavigationTarget(HomeNavigationTarget.PRIMARY)
                    setRequestNotificationPermission(true)
                },
                {
                    homeViewModel.notificationDialogVisible.value = false
                    setNavigationTarget(HomeNavigationTarget.SECONDARY)
                    setRequestNotificationPermission(true)
                },
                {
                    homeViewModel.notificationDialogVisible.value = false
                }
            )
        )
    }
}

/**
 * Acts on the button that started the permission request. PRIMARY registers for push notifications
 * in the view model's scope. SECONDARY opens the push notification screen. A null target does
 * nothing.
 */
fun navigateForTarget(
    target: HomeNavigationTarget?,
    navController: NavController,
    homeViewModel: HomeViewModel
) {
    if (target == HomeNavigationTarget.PRIMARY) {
        // Launched in viewModelScope rather than a composition scope, so the registration outlives
        // this screen leaving composition.
        homeViewModel.viewModelScope.launch {
            homeViewModel.registerPushNotifications()
        }
        return
    }
    if (target == HomeNavigationTarget.SECONDARY) {
        // The first preference is stored under "preferences" on the current entry before
        // navigating. If preferencesList is null or empty, null is stored; if there is no current
        // entry, nothing is stored.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            "preferences",
            homeViewModel.preferencesList?.firstOrNull()
        )
        navController.navigate(NotificationDestination.PushNotificationUI)
    }
}
