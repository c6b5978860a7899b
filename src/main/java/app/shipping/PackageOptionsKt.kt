/*
 * Builds the additional-options screen in Compose and records save and cancel analytics for those
 * options. AdditionalOptionsScreen hands off to AdditionalOptionsContent. That function owns the
 * bottom sheet state and a coroutine scope, draws a header and a lazy body, and shows an info
 * sheet only while userState.infoSectionType holds a value. The header's back icon, the system
 * back handler, the sheet's close path and disposal all clear that value, so it is null once the
 * screen leaves composition. Result events reach the body through a lifecycle-aware flow
 * collector. The two tracking functions pick event names by the applied option type and send each
 * event on a scope the caller supplies.
 */
package app.shipping

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.analytics.buildAnalyticsData
import analytics2.AnalyticsEvent
import app.analytics.formatButtonDescription
import app.analytics.formatHeadingDescription
import app.analytics.isEventTrackingEnabled
import tracking.AnalyticsTracker
import app.additionaloptions.AdditionalOptionsUserEvent
import app.additionaloptions.AdditionalOptionsUserState
import app.additionaloptions.InfoSectionType
import app.payment.shipping.ReviewAndPayInitialUserState
import theme.isDarkTheme as isDarkMode
import app.ui.components.ScreenContainer
import app.ui.components.ScreenTitle
import app.ui.state.DataStateView
import app.ui.theme2.AppColors.Companion.DividerDark
import app.ui.theme2.AppColors.Companion.DividerLight
import app.ui.theme.TitleBar
import app.ui.theme.TitleBarContent
import app.ui.theme.TitleBarDark
import coil3.compose.c
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Every parameter has a default, so the screen can be placed with no arguments. All four values
 * pass unchanged to AdditionalOptionsContent, which does the work.
 */
@Composable
fun AdditionalOptionsScreen(
    navController: NavHostController = rememberNavController(),
    onSubmit: (String, SnackbarDuration, String) -> Unit = { _, _, _ -> },
    userState: AdditionalOptionsUserState = AdditionalOptionsUserState(),
    userEvent: AdditionalOptionsUserEvent = AdditionalOptionsUserEvent(),
) {
    AdditionalOptionsContent(
        navController,
        onSubmit,
        userState,
        userEvent
    )
}

/**
 * Draws the body of the info bottom sheet for the current section type. Both sections get a close
 * callback that discards the Job returned by onCloseClick, so closing from either one hides the
 * sheet and then clears the section type. Only the high-value section receives the learn-more
 * callback, which is called with the context read at the top of this function.
 */
@Composable
fun InfoSheetContent(
    coroutineScope: CoroutineScope,
    onCloseClick: () -> Job,
    onCustomChromeTabMainOptions: (Context) -> Unit,
    userState: AdditionalOptionsUserState
) {
    val context = LocalContext.current
    // Nothing is drawn when no section type is set. The else branch of the when below also draws
    // nothing inside the box, which has a minimum height and grows to fit its section.
    if (userState.infoSectionType.value != null) {
        Box(
            modifier = Modifier
                .heightIn(min = dimensionResource(id = 2131166000))
        ) {
            when (userState.infoSectionType.value) {
                // The basic section shows a fixed title and body from string resources and takes
                // no data from the state.
                InfoSectionType.BASIC_INFO -> {
                    val title = stringResource(R.string.psp_additional_options_basic_info_title)
                    val body = stringResource(R.string.psp_additional_options_basic_info_body)
                    AdditionalOptionsBasicInfoSection(
                        coroutineScope = coroutineScope,
                        title = title,
                        body = body,
                        onCloseSheet = { onCloseClick() }
                    )
                }

                InfoSectionType.HIGH_VALUE_INFO -> {
                    val title = stringResource(R.string.psp_additional_valueinfo_title)
                    val body = stringResource(R.string.psp_additional_valueinfo_body)
                    // The bullet list comes from shared state rather than resources, so the sheet
                    // shows whatever list the state holds at this composition.
                    val bulletPoints = userState.highValueBulletPoints.value
                    AdditionalOptionsDeclaredValueSection(
                        coroutineScope = coroutineScope,
                        sheetTitle = title,
                        mainBodyParagraph = body,
                        highValueBulletPoints = bulletPoints,
                        onCloseSheet = { onCloseClick() },
                        onLearnMoreClick = { onCustomChromeTabMainOptions(context) }
                    )
                }

                else -> {

                }
            }
        }
    }
}

/**
 * Top bar for the screen. The title and its heading description both come from the option's title
 * resource. The subtitle asks AdditionalOptionTitle for case 1 of the applied option type, so type
 * 4, which has no branch there, gets an empty subtitle.
 */
@Composable
fun AdditionalOptionsHeader(
    userState: AdditionalOptionsUserState,
    navController: NavHostController,
    coroutineScope: CoroutineScope
) {
    Column(modifier = Modifier.c()) {
        // The icon click launches the clearing of infoSectionType and pops the back stack at once,
        // without waiting for that emit to finish.
        ScreenTitle(
            icon = painterResource(2131231331),
            title = stringResource(userState.additionalOption.titleResId),
            titleContentDescription = formatHeadingDescription(stringResource(userState.additionalOption.titleResId)),
            contentDescription = formatButtonDescription(stringResource(2131821146)),
            subtitle = AdditionalOptionTitle(userState.additionalOption.appliedOptionType, 1),
            iconContentDescription = stringResource(2131821145),
            backgroundColor = TitleBarDark.takeIf { isDarkMode() } ?: TitleBar,
            contentColor = TitleBarContent,
            onIconClick = {
                coroutineScope.launch { userState.infoSectionType.emit(null) }
                navController.popBackStack()
            }
        )
        // Uses the same light or dark choice as the title bar background. takeIf yields the dark
        // colour only when isDarkMode() is true; otherwise it returns null and the elvis supplies
        // the light colour.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dimensionResource(id = 2131166000),
            color = DividerDark.takeIf { isDarkMode() } ?: DividerLight
        )
    }
}

/**
 * Called above the list in AdditionalOptionsBody, so whatever DataStateView draws for the current
 * dataState comes before the options. Its content slot is left empty.
 */
@Composable
fun AdditionalOptionsDataState(
    userState: AdditionalOptionsUserState
) {
    DataStateView(userState.dataState.value) { }
}

/**
 * Holds the screen's coordination state: one bottom sheet state, one coroutine scope bound to
 * composition, and the open and close actions built from them. The info sheet is composed only
 * while infoSectionType is non-null. Opening it therefore needs a section type set as well as
 * onInfoClick. Closing must hide the sheet before it clears the type.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdditionalOptionsContent(
    navController: NavHostController,
    onSubmit: (String, SnackbarDuration, String) -> Unit,
    userState: AdditionalOptionsUserState,
    userEvent: AdditionalOptionsUserEvent
) {
    // skipPartiallyExpanded makes show() go straight to the fully expanded state rather than
    // stopping at a partial height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // hide() suspends until its animation ends, and only then is the section type cleared.
    // Clearing it first would drop the ModalBottomSheet from composition at once and cut the hide
    // short.
    val onCloseClick: () -> Job = {
        coroutineScope.launch {
            sheetState.hide()
            userState.infoSectionType.emit(null)
        }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The soft keyboard is hidden before the sheet expands, so it is gone before the sheet opens.
    // keyboardController may be null; in that case only show() runs.
    val onInfoClick: () -> Job = {
        coroutineScope.launch {
            keyboardController?.hide()
            sheetState.show()
        }
    }
    val onLearnMoreClick: (Context) -> Unit = { _ -> }

    // System back takes the same path as the header's back icon: it clears the section type in a
    // launched coroutine and pops the back stack immediately.
    BackHandler {
        coroutineScope.launch { userState.infoSectionType.emit(null) }
        navController.popBackStack()
    }

    // The constant key means the effect is set up once each time this composable enters
    // composition. onDispose assigns the value directly instead of launching, so the clearing
    // takes effect at once and does not depend on the remembered scope, which is cancelled when
    // the composable leaves.
    DisposableEffect(true) {
        onDispose {
            userState.infoSectionType.value = null
        }
    }

    // The header fills the top bar slot. The body column applies the paddingValues supplied by the
    // container before filling the remaining space.
    ScreenContainer(
        topBar = {
            AdditionalOptionsHeader(
                userState,
                navController,
                coroutineScope
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .c()
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            AdditionalOptionsBody(onSubmit, userState, userEvent, onInfoClick, navController)
        }
    }
    // Composed only while a section type is set. A dismiss request, such as a scrim tap or a swipe
    // down, goes through onCloseClick, so the hide and clear order is the same as for the close
    // button. dragHandle = null removes the handle.
    if (userState.infoSectionType.value != null) {
        ModalBottomSheet(
            onDismissRequest = { onCloseClick() },
            sheetState = sheetState,
            dragHandle = null,
        ) {
            InfoSheetContent(
                coroutineScope,
                onCloseClick,
                onLearnMoreClick,
                userState
            )
        }
    }
}

/**
 * Starts collecting result events, then places the data-state view and a lazy list. The list holds
 * the option details and the info card, separated by spacing_16 spacers.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AdditionalOptionsBody(
    onSubmit: (String, SnackbarDuration, String) -> Unit,
    userState: AdditionalOptionsUserState,
    userEvent: AdditionalOptionsUserEvent,
    onInfoClick: () -> Job,
    navController: NavHostController
) {
    val context = LocalContext.current
    // Each result is passed to handleOptionResult with the context, navController and onSubmit.
    // Collection follows the lifecycle rules of CollectWithLifecycle below.
    userState.resultEvents.CollectWithLifecycle { result ->
        handleOptionResult(result, context, navController, onSubmit)
    }
    AdditionalOptionsDataState(userState)
    // Providing null for LocalOverscrollConfiguration turns off the overscroll effect, and only
    // for the list inside this block.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn {
            item {
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_16)))
            }
            // The string keys give the details and info-card items a stable identity in the
            // LazyColumn. The spacer items have no key and are identified by their position.
            item("optionDetails") {
                AdditionalOptionsDetails(userState, onSubmit, userEvent, onInfoClick)
            }
            item {
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_16)))
            }
            item("additionalOptions") {
                // Both this card and the details item receive onInfoClick, so either one can open
                // the sheet. The trailing spacer sits inside this keyed item and scrolls with the
                // card.
                AdditionalOptionsInfoCard(userState,
                    onInfoClick = onInfoClick)
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_16)))
            }
        }
    }
}

/**
 * Collects the flow only while the current lifecycle owner is at least STARTED. repeatOnLifecycle
 * cancels the collection when the owner drops below STARTED and starts a fresh collect each time
 * it returns. LaunchedEffect is keyed on both the flow and the lifecycle, so a new flow instance
 * or lifecycle cancels the old loop and begins a new one. onEach runs inside the collecting
 * coroutine.
 */
@Composable
fun <T> Flow<T>.CollectWithLifecycle(onEach: (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    LaunchedEffect(this, lifecycle) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@CollectWithLifecycle.collect { onEach(it) }
        }
    }
}

// Option codes: 1 redirects, 2 carbon offset, 3 package protection, 4 signature options, 7 package id
@Composable
fun AdditionalOptionTitle(
    appliedOption: Int,
    caseValue: Int
): String {
    // The outer branch picks the option type and the inner one picks the case. Any pair not listed
    // returns an empty string. For example, type 3 with case 3 returns empty because type 3 lists
    // only cases 1, 2 and 4, and type 4 returns empty for every case. Types 3 and 7 share one
    // resource for case 2, and types 1 and 7 share one for case 3.
    return when (appliedOption) {
        1 -> {
            when (caseValue) {
                1 -> stringResource(2131824615)
                2 -> stringResource(2131824613)
                3 -> stringResource(2131824612)
                else -> ""
            }
        }
        2 -> {
            when (caseValue) {
                1 -> stringResource(2131824472)
                2 -> stringResource(2131824470)
                3 -> stringResource(2131824469)
                else -> ""
            }
        }
        3 -> {
            when (caseValue) {
                1 -> stringResource(2131823824)
                2 -> stringResource(2131823822)
                4 -> stringResource(2131823823)
                else -> ""
            }
        }
        7 -> {
            when (caseValue) {
                1 -> stringResource(2131824585)
                2 -> stringResource(2131823822)
                3 -> stringResource(2131824612)
                else -> ""
            }
        }
        else -> ""
    }
}

/**
 * Sends a cancel event for the option type applied on review-and-pay. LanvoTro always
 * receives it. The analytics tracker receives it only when event tracking is enabled and an
 * instance exists. Types not listed, such as 5 and 6, send nothing.
 */
fun TrackCancelOption(
    reviewAndPayState: ReviewAndPayInitialUserState,
    coroutineScope: CoroutineScope
) {
    // The option type is read before launching, so the event matches the type at call time even if
    // the state changes before the coroutine runs. The preference data, by contrast, is read
    // inside each branch when the coroutine runs.
    val appliedOptionType = reviewAndPayState.appliedOptionState.value.appliedOptionType
    coroutineScope.launch {
        when (appliedOptionType) {
            1 -> {
                // Each branch follows the same three steps. It builds the data map once, sends it
                // as a JSONObject with event code 72, and then passes the same map to the
                // analytics tracker when tracking is enabled.
                val trackingData = buildAnalyticsData(
                    reviewAndPayState.userDataPreference.value,
                    "ShipAPackage/ReviewAndPay/DontAllowRedirectsCancel",
                    "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Cancel Options",
                    "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Cancel Options",
                    JSONObject(trackingData)
                )
                if (isEventTrackingEnabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Cancel Options",
                        trackingData
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            2 -> {
                val trackingData = buildAnalyticsData(
                    reviewAndPayState.userDataPreference.value,
                    "ShipAPackage/ReviewAndPay/OffsetCarbonImpactCancel",
                    "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact - Cancel option",
                    "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact - Cancel option",
                    JSONObject(trackingData)
                )
                if (isEventTrackingEnabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact - Cancel option",
                        trackingData
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            3 -> {
                val trackingData = buildAnalyticsData(
                    reviewAndPayState.userDataPreference.value,
                    "ShipAPackage/ReviewAndPay/PackageProtectCancel",
                    "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Cancel Option",
                    "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Cancel Option",
                    JSONObject(trackingData)
                )
                if (isEventTrackingEnabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Cancel Option",
                        trackingData
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            4 -> {
                val trackingData = buildAnalyticsData(
                    reviewAndPayState.userDataPreference.value,
                    "ShipAPackage/ReviewAndPay/SignatureOptionsCancel",
                    "Ship a Package: Review & Pay - Pkg Details - Sig Options - Cancel Option",
                    "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Pkg Details - Sig Options - Cancel Option",
                    JSONObject(trackingData)
                )
                if (isEventTrackingEnabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Review & Pay - Pkg Details - Sig Options - Cancel Option",
                        trackingData
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            // Type 7's page path sits under PackageDetails/PackageId rather than directly under
            // ReviewAndPay, unlike the other cancel events.
            7 -> {
                val trackingData = buildAnalyticsData(
                    reviewAndPayState.userDataPreference.value,
                    "ShipAPackage/ReviewAndPay/PackageDetails/PackageId/CancelOption",
                    "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Cancel Option",
                    "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Cancel Option",
                    JSONObject(trackingData)
                )
                if (isEventTrackingEnabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Cancel Option",
                        trackingData
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        }
    }
}

/**
 * Sends a save event for the option type held in userState, built from
 * userState.userDataPreference. Like the cancel tracker, it reads the type before launching and
 * sends each event through sendEvent with code 72. It forwards the event to the analytics tracker
 * only when tracking is enabled and getInstance returns an instance. Types without a branch, such
 * as 5 and 6, send nothing.
 */
fun TrackSaveOption(
    userState: AdditionalOptionsUserState,
    coroutineScope: CoroutineScope
) {
    val appliedOptionType = userState.additionalOption.appliedOptionType
    coroutineScope.launch {
        when (appliedOptionType) {
            1 -> {
                val trackingData = buildAnalyticsData(
                    userState.userDataPreference,
                    "ShipAPackage/ReviewAndPay/DontAllowRedirectsSave",
                    "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Checkbox Save & Cont.",
                    "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Checkbox Save & Cont.",
                    JSONObject(trackingData)
                )
                if (isEventTrackingEnabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects - Checkbox Save & Cont.",
                        trackingData
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            2 -> {
                val trackingData = buildAnalyticsData(
                    userState.userDataPreference,
                    "ShipAPackage/ReviewAndPay/OffsetCarbonImpactSave",
                    "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact - Checkbox Save & Cont.",
                    "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact - Checkbox Save & Cont.",
                    JSONObject(trackingData)
                )
                if (isEventTrackingEnabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Review & Pay - Ship Options - O/Set Carbon Impact - Checkbox Save & Cont.",
                        trackingData
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            // The type 3 save is recorded as adding package protection, while types 1 and 2 are
            // recorded as checkbox save-and-continue events.
            3 -> {
                val trackingData = buildAnalyticsData(
                    userState.userDataPreference,
                    "ShipAPackage/ReviewAndPay/PackageProtectSave",
                    "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Add Pkg Protection",
                    "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Add Pkg Protection",
                    JSONObject(trackingData)
                )
                if (isEventTrackingEnabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Review & Pay - Pkg Details - Pkg Protection Add Pkg Protection",
                        trackingData
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            4 -> {
                // Signature options send one of two events, depending on the choice that is
                // selected when the coroutine runs. Choice 1 sends the signature-required event
                // and choice 2 the adult-signature event. Choice 1 is tested first, so if both
                // report selected only its event is sent, and if neither does, nothing is sent.
                val userDataPreference = userState.userDataPreference
                if (userState.isOptionSelected(1)) {
                    val trackingData = buildAnalyticsData(
                        userDataPreference,
                        "ShipAPackage/ReviewAndPay/SignatureOptionsSave",
                        "Ship a Package: Review & Pay - Pkg Details - Sig Options - Sig Rqd - Save & Cont.",
                        "ShipAPackage"
                    )
                    LanvoTro.sendEvent(
                        72,
                        "Ship a Package: Review & Pay - Pkg Details - Sig Options - Sig Rqd - Save & Cont.",
                        JSONObject(trackingData)
                    )
                    if (isEventTrackingEnabled) {
                        val event = AnalyticsEvent(
                            "Ship a Package: Review & Pay - Pkg Details - Sig Options - Sig Rqd - Save & Cont.",
                            trackingData
                        )
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                } else if (userState.isOptionSelected(2)) {
                    val trackingData = buildAnalyticsData(
                        userDataPreference,
                        "ShipAPackage/ReviewAndPay/SignatureOptionsAdultSave",
                        "Ship a Package: Review & Pay - Pkg Details - Sig Options - Adult Sig Rqd - Save & Cont.",
                        "ShipAPackage"
                    )
                    LanvoTro.sendEvent(
                        72,
                        "Ship a Package: Review & Pay - Pkg Details - Sig Options - Adult Sig Rqd - Save & Cont.",
                        JSONObject(trackingData)
                    )
                    if (isEventTrackingEnabled) {
                        val event = AnalyticsEvent(
                            "Ship a Package: Review & Pay - Pkg Details - Sig Options - Adult Sig Rqd - Save & Cont.",
                            trackingData
                        )
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                }
            }
            // As in the cancel tracker, type 7's page path is nested under
            // PackageDetails/PackageId, and its event name ends in Save without the continue
            // suffix used by types 1, 2 and 4.
            7 -> {
                val trackingData = buildAnalyticsData(
                    userState.userDataPreference,
                    "ShipAPackage/ReviewAndPay/PackageDetails/PackageId/Save",
                    "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Save",
                    "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Save",
                    JSONObject(trackingData)
                )
                if (isEventTrackingEnabled) {
                    val event = AnalyticsEvent(
                        "Ship a Package: Review & Pay - Pkg Details - Pkg ID - Save",
                        trackingData
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        }
    }
}
