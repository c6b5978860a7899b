package app.home

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.CoroutineScope
import app.account3.HomeViewModel
import app.support.AppConfig
import app.support.AutomationStrings
import app.ui.AppDialogs
import app.globalization.GlobalizationEvent
import app.settings4.FeatureViewModel as SwitchEnvViewModel
import app.support.DefaultEnvironment as EnvConfig
import app.support.DefaultVAEnvironment as VAEnvConfig
import kotlinx.coroutines.launch

/**
 * The home screen as the home graph's router shows it: [HomeScreen] with a coroutine scope of its
 * own for the work that the screen's dialogs and effects start.
 */
@Composable
fun HomeContent(
    navController: NavController,
    homeViewModel: HomeViewModel,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    currentBackStackEntry: NavBackStackEntry,
    featureViewModel: SwitchEnvViewModel,
    deepLinkParams: EnvConfig,
    environment: VAEnvConfig,
    scanTipScreenContent: MutableState<Boolean>,
    globalizationEvents: GlobalizationEvent?,
) {
    val coroutineScope = rememberCoroutineScope()
    HomeScreen(
        navController, homeViewModel, showSnackbar, currentBackStackEntry, featureViewModel,
        deepLinkParams, environment, scanTipScreenContent, globalizationEvents, coroutineScope,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    navController: NavController,
    homeViewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    entry: NavBackStackEntry,
    switchEnvViewModel: SwitchEnvViewModel,
    defaultEnv: EnvConfig,
    defaultVAEnv: VAEnvConfig,
    dialogState: MutableState<Boolean>,
    globalizationEvent: GlobalizationEvent?,
    coroutineScope: CoroutineScope,
) {
    val screen = entry.toRoute<HomeDestination.HomeScreen>()
    val trackingId by lazy { mutableStateOf(false) }
    val assets = LocalContext.current.assets
    val activity = LocalContext.current as? Activity
    // Back on the home screen always finishes the activity instead of popping the back stack; with
    // no Activity in the context it does nothing.
    BackHandler(true) { activity?.finish() }
    val context = LocalContext.current
    val userDataPreference = homeViewModel.userDataCopy.value
    // Vetoing the Hidden state keeps this sheet from being dismissed by swipe or scrim tap; it can
    // only move between partial and expanded.
    val sheetState = rememberModalBottomSheetState(confirmValueChange = { it != SheetValue.Hidden })
    val tabSelectBar = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val isEnrollmentDialogVisible = remember { mutableStateOf(false) }

    if (isEnrollmentDialogVisible.value)
    // The confirm action starts re-provisioning on the passed scope and hides the dialog; the
    // other two callbacks leave it open.
    showConfirmDeclineDialog(
        {
            coroutineScope.launch { homeViewModel.onReAppProvisioning() }
            isEnrollmentDialogVisible.value = false
        },
        { },
        { })

    val cookieState = homeViewModel.cookieState.collectAsState()
    // Keyed on the cookie state, so navigation runs again whenever a new ConsentLoginDestination
    // value arrives; other values are ignored.
    LaunchedEffect(key1 = cookieState.value) {
        val cookieValue = cookieState.value
        if (cookieValue is LoginAndSignUpDestination.ConsentLoginDestination) {
            app.navigation.destination.TopLevelDestination.appendOneTrustDestination(
                cookieValue.cookie ?: "",
                navController
            )
        }
    }

    showWorkId(
        context = context,
        homeViewModel = homeViewModel,
        isEnrollmentDialogVisible = isEnrollmentDialogVisible
    )

    // Runs only on compositions where a token is present; with key Unit it fires once per entry
    // into composition, not on each recomposition, so receivedValidToken is not repeated while the
    // token stays set.
    if (homeViewModel.enrollmentToken != null) {
        DisposableEffect(Unit) {
            homeViewModel.receivedValidToken()
            onDispose { }
        }
    }

    // show consent dialog if consent is not accepted yet
    if (!homeViewModel.repository.isConsentAccepted() && (homeViewModel.isConsentShown.value)) {
        val difference =
            AutomationStrings.appendSuffix(
                stringResource(R.string.difference),
                stringResource(R.string.privacy_message)
            )
        val understand = AutomationStrings.appendSuffix(
            stringResource(R.string.ups_security),
            stringResource(R.string.ups_security_message)
        )
        val privacy = AutomationStrings.appendSuffix(
            stringResource(R.string.ups_security),
            stringResource(R.string.privacy_message)
        )
        val consentTitle = stringResource(R.string.new_ups_app_consent_title)
        AppDialogs.ConfirmDialog(
            title = consentTitle,
            message = AutomationStrings.joinWithUnderscore(stringResource(R.string.consent)),
            consentTitle = AutomationStrings.joinWithUnderscore(stringResource(R.string.new_ups_app_consent_title)),
            consentText = AutomationStrings.joinWithUnderscore(stringResource(R.string.consent)),
            termsText = AutomationStrings.joinWithUnderscore(""),
            termsLinkText = difference,
            alreadyDialogText = privacy,
            alreadyDialogLinkText = understand,
            onConfirm = {
                homeViewModel.repository.setConsentAccepted(true)
                app.navigation.destination.TopLevelDestination.appendOneTrustDestination(
                    homeViewModel.cookieState.value?.cookie ?: "",
                    navController
                )
            })
    }

    val isTrackButtonClicked = homeViewModel.hasPickupCopy.value

    val title = stringResource(R.string.redeemed_upsr_rewards_title)
    // Keyed on Unit, so location loading and preference handling run once per composition of this
    // screen, with the title resolved beforehand since stringResource is only callable in
    // composition.
    LaunchedEffect(Unit) {
        globalizationEvent?.initLoadLocation(assets, homeViewModel)
        globalizationEvent?.locationPrefHandler(title, homeViewModel, navController, entry)
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Registers a resume observer for this lifecycle owner and removes it on dispose, so a new
    // owner gets a fresh observer and the old one is not leaked.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                homeViewModel.onResume()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The dialog stays shown while the flag is true; onOkUpdate is expected to clear it.
    val isServiceLevelChange = homeViewModel.getServiceLevelShipments
    if (isServiceLevelChange.value) {
        showOkDialog { homeViewModel.onOkUpdate() }
    }

    ShowAlertDialog(homeViewModel, isTrackButtonClicked)

    // Hands a pending value to the view model once, then clears the flag and text so later
    // recompositions do not overwrite lastSessionText again.
    if(InternationFeatureOnOFF.enabled){
        val lastTypedTextInBackground = InternationFeatureOnOFF.value
        homeViewModel.lastSessionText.value=lastTypedTextInBackground
        InternationFeatureOnOFF.enabled=false
        InternationFeatureOnOFF.value=""
    }

    LaunchedEffect(Unit) {
        homeViewModel.handleExternalRedirection(navController, userDataPreference)
    }
    val tabSelection = navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("SELECTED_BOTTOM_TAB")
    val viewReload = tabSelection?.observeAsState()
    // After login the stored tab drives the address book load; otherwise it follows the tab saved
    // in the back stack entry, and nothing loads while that value is null.
    if(screen.fromLogin==true) {
        // This runs in the composition body, so it repeats on every recomposition rather than
        // once.
        homeViewModel.retrieveAddressBookUseCase(app.nav.tabs.NavTab.StoreTab.route)
    }else{
        viewReload?.value?.let { segment ->
            homeViewModel.retrieveAddressBookUseCase(segment)
        }
    }

    LaunchedEffect(Unit) {
        homeViewModel.handleWhatsNewRedirect(context, navController, userDataPreference, coroutineScope)
    }


    TrackingContent(
        homeViewModel,
        coroutineScope,
        sheetState,
        navController,
        showSnackBar,
        trackingId,
        userDataPreference,
        tabSelectBar,
        entry,
        dialogState,
        defaultEnv,
        defaultVAEnv,
        switchEnvViewModel
    )
    showCancelShipmentResult(homeViewModel, context, showSnackBar, coroutineScope)

    HomeScaffold(showSnackBar, homeViewModel, navController)


}

@Composable
fun showWorkId(
    context: Context,
    homeViewModel: HomeViewModel,
    isEnrollmentDialogVisible: MutableState<Boolean>
) {
    val workId = AppConfig.workerId.value
    // An empty work id or the literal placeholder text skips startup status handling.
    if (workId.isNotEmpty() && !workId.contentEquals("WORK ID NOT AVAILABLE")) {
        handleStartupStatus(workId,homeViewModel,context,isEnrollmentDialogVisible)
       }
}
