/*
 * Builds the Compose screen for choosing a leave-at option and sends its analytics events.
 * SysaTorScreen reads the view model's promo state and the preferences model, and lets
 * LeaveAtState copy the API's leave-at options into a set that is rebuilt on every composition. It
 * then renders a heading and dropdown, a save button, an underlined text action and, when the view
 * model flags an error, a confirmation dialog. A one-time effect hands a pending refresh flag back
 * to the previous back-stack entry. Dialog buttons launch tracking work, and trackScreenView sends
 * each event to LanvoTro and, when enabled, to the analytics tracker.
 */
@file:JvmName("SysaTorScreens")

package app.brineren

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import tracking.AnalyticsTracker
import app.ui.delivery.SemanticsTextLambda as SemanticsLabel
import app.synorio.SwitchableSemanticsSetter
import app.moremenu.actions.trackProfileMenuEvent
import app.shipping.TextChangeHandler
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AutomationStrings
import tracing.TraceContext
import app.ui.AlertDialogExtraParams
import app.ui.DeclineDialog as AppAlertDialog
import app.ui.AppButton
import app.ui.LoadingDialog
import app.ui.delivery.SemanticsTextLambda as SemanticsSwitchLambda
import buttons.ButtonStyle
import app.ui.delivery.NoOpLambda
import app.ui.delivery.SemanticsTextLambda as ClaimNumberLambda
import app.ui.delivery.SemanticsTextLambda
import theme.isDarkTheme
import app.ui.theme2.AppColors

import analytics2.AnalyticsEvent

import coil3.compose.k_2

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.brineren.model.LeaveAt
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

import createclaim.ui.PreferencesActionCallback

import app.caltarix.LeaveAtApiState
import sysator.SysaTorViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

import org.json.JSONObject

/**
 * Underlined, centred text that acts as a button: its click builds a ConfirmNavigationHandler from
 * the caller's scope, view model and controller and invokes it. The cast requires navController to
 * be a NavHostController, or the click throws.
 */
@Composable
fun TopBar(
    navController: NavController,
    viewModel: SysaTorViewModel,
    scope: CoroutineScope,
) {
    // The accessibility id joins two strings with a space before
    // AutomationStrings.joinWithUnderscore, so it differs from the displayed text, which uses only
    // the first string.
    val automationId = AutomationStrings.joinWithUnderscore(
        "${stringResource(2131821261)} ${stringResource(2131826242)}"
    )
    val text = stringResource(2131821261)
    val style = MaterialTheme.typography.titleMedium
    // Order matters here: padding comes before clickable, so the padded area is part of the touch
    // target and fills the full width.
    val modifier = Modifier
        .padding(
            horizontal = dimensionResource(2131165318),
            vertical = dimensionResource(2131165390),
        )
        .semantics(properties = remember(automationId) { SemanticsSwitchLambda(automationId, 2) })
        .testTag(AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(2131826242)))
        .fillMaxWidth()
        .clickable(
            role = Role.Button,
            onClick = remember(scope, viewModel, navController) {
                { ConfirmNavigationHandler(scope, viewModel, navController as NavHostController).invoke(); Unit }
            },
        )
    // The click handler is remembered on scope, view model and controller, so a new handler is
    // built only when one of those changes.
    Text(
        text = text,
        modifier = modifier,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = style,
    )
}

/**
 * Emits the heading through Footer, then the dropdown only when the set holds at least one option.
 * While the API is loading or returns no options, only the heading shows.
 */
@Composable
fun LeaveAtList(
    viewModel: SysaTorViewModel,
    set: HashSet<LeaveAt>,
    description: String,
) {
    // Footer is emitted outside the inner Column, so it goes into the caller's layout directly
    // above the options.
    Footer()
    Column(modifier = Modifier.fillMaxWidth()) {
        if (!set.isEmpty()) {
            LeaveAtDropdown(set, viewModel, description)
        }
    }
}

/**
 * Heading text whose colour follows isDarkTheme, switching between the light and dark primary text
 * colours, drawn in a semibold weight.
 */
@Composable
fun Footer() {
    val automationId = AutomationStrings.joinWithUnderscore(stringResource(2131822413))
    // Two semantics modifiers are chained: the first carries the automation id and the second
    // comes from SemanticsConfigurator(0), remembered once with no keys.
    val modifier = Modifier
        .padding(
            horizontal = dimensionResource(2131165318),
            vertical = dimensionResource(2131165318),
        )
        .semantics(properties = remember(automationId) { SemanticsTextLambda(automationId, 2) })
        .semantics(properties = remember { SemanticsConfigurator(0) })
        .testTag(AutomationStrings.appendSuffix(stringResource(2131822415), stringResource(2131826271)))
    Text(
        text = stringResource(2131822413),
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDarkTheme()) AppColors.primaryText else AppColors.primaryTextDark,
            fontWeight = FontWeight.W600,
        ),
    )
}

/**
 * Screen entry point. The set is created fresh on every composition, so the options shown always
 * come from the current promo state rather than from earlier results.
 */
@Composable
fun SysaTorScreen(
    navController: NavController,
    viewModel: SysaTorViewModel,
    model: PreferencesDataModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    entry: NavBackStackEntry,
) {
    val eventFlow = viewModel.eventFlow
    // A null enrollments response or description hides both the option list and the save button.
    val leaveAtDescription: String? = model.getEnrollmentsInfoResponse?.leaveAtDescription
    val leaveAtApiState = viewModel.promoState.value
    // Filled by LeaveAtState with the options returned by the API.
    val set = HashSet<LeaveAt>()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // flowWithLifecycle collects only while the lifecycle is at least STARTED, so events are not
    // handled in the background; remembering it avoids a new wrapped flow on each recomposition.
    val lifecycleAwareEventFlow = remember(eventFlow, lifecycleOwner) {
        eventFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Only ScreenEvent items reach the collector, which also receives the focus manager, focus
    // requester and keyboard controller it needs.
    val collectEvents = remember(lifecycleAwareEventFlow, focusManager, keyboardController) {
        ScreenEventCollectAction(lifecycleAwareEventFlow.filterIsInstance<ScreenEvent>(), focusManager, focusRequester, keyboardController)
    }
    // Keyed on collectEvents, so collection restarts whenever the flow, focus manager or keyboard
    // controller changes.
    LaunchedEffect(Unit, collectEvents) { collectEvents.run() }

    // Keyed on Unit, so the page view is tracked once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        trackProfileMenuEvent(
            viewModel.userPreferencesState.value,
            "Profile Menu (known): My Preferences - Driver Instructions Page",
        )
    }

    // Forwards a pending refresh request to the previous screen and leaves this one.
    LaunchedEffect(Unit) {
        // The key is checked first so that an absent flag does nothing at all.
        if (entry.savedStateHandle.contains("isPrefDataRefreshRequired")) {
            // Only an explicit true forwards the flag and leaves. For example, a stored false
            // skips this block and is simply removed, so the screen stays.
            if (entry.savedStateHandle.get<Any?>("isPrefDataRefreshRequired") == true) {
                navController.previousBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
                TraceContext.getInstance()?.end()
                navController.popBackStack()
            }
            // The flag is removed in both cases so that a later return to this entry does not
            // repeat the pop.
            entry.savedStateHandle.remove<Any?>("isPrefDataRefreshRequired")
        }
    }

    // Tapping anywhere in the scrolling column is handed to TextChangeHandler with the focus
    // manager, which lets taps outside a field reach focus handling.
    Column(
        modifier = k_2.c(Modifier.fillMaxSize())
            .verticalScroll(rememberScrollState())
            .pointerInput(Unit) {
                detectTapGestures(onTap = TextChangeHandler(1, focusManager))
            },
    ) {
        // This must run before LeaveAtList, because it is what fills the set that the list reads
        // during the same composition.
        LeaveAtState(leaveAtApiState, context, showSnackBar, set)
        if (leaveAtDescription != null) {
            LeaveAtList(viewModel, set, leaveAtDescription)
        }
        // The save callback is remembered on controller, view model and model, so SaveBar receives
        // a stable lambda across recompositions.
        if (leaveAtDescription != null) {
            val onSave = remember(navController, viewModel, model) {
                PreferencesActionCallback(navController, viewModel, model, 1)
            }
            SaveBar(navController, viewModel, onSave)
        }
        // Emitted after the save button, so in this column it appears below it.
        TopBar(navController, viewModel, coroutineScope)
        // The dialog is driven only by the view model's hasError state, so setting that state to
        // false removes it on the next recomposition.
        if (viewModel.hasError.value) {
            val userDataPreference = viewModel.userPreferencesState.value
            // Confirming runs CancelClickHandler, which also needs the controller to be a
            // NavHostController.
            val onConfirmClick = remember(viewModel, navController) {
                { CancelClickHandler(viewModel, navController as NavHostController).invoke(); Unit }
            }
            // Dismissing keeps the screen: only the dialog closes.
            val onDismissClick = remember(viewModel) { { viewModel.hasError.value = false } }
            ConfirmDialog(userDataPreference, onConfirmClick, onDismissClick)
        }
    }
}

/**
 * While loading, shows a LoadingDialog and leaves the set empty. Otherwise it adds every option
 * from a non-null response, and because the set is a HashSet, duplicate options appear once.
 */
@Composable
fun LeaveAtState(
    leaveAtApiState: LeaveAtApiState,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    set: HashSet<LeaveAt>,
) {
    if (leaveAtApiState.loading) {
        LoadingDialog(remember { NoOpLambda(3) })
    } else {
        val leaveAtResponse = leaveAtApiState.leaveAtResponse
        // A finished state with no response adds nothing, so the list shows only its heading.
        if (leaveAtResponse != null) {
            set.addAll(leaveAtResponse.leaveAt)
        }
    }
}

/**
 * Filled save button with an icon. Clicks go to SaveClickHandler with the button's own coroutine
 * scope, the view model, the caller's onSave and the controller cast to NavHostController.
 */
@Composable
fun SaveBar(
    navController: NavController,
    viewModel: SysaTorViewModel,
    onSave: () -> Unit,
) {
    val automationId = AutomationStrings.joinWithUnderscore("")
    val coroutineScope = rememberCoroutineScope()
    val modifier = Modifier
        .padding(
            top = dimensionResource(2131165390),
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
        )
        .semantics(properties = remember(automationId) { SwitchableSemanticsSetter(automationId, 1) })
        .testTag(AutomationStrings.appendSuffix(stringResource(2131825449), stringResource(2131826242)))
    val text = stringResource(2131821117)
    val style = ButtonStyle.FILLED
    val icon = painterResource(2131231406)
    val iconTestTag = AutomationStrings.appendSuffix(stringResource(2131825449), stringResource(2131826252))
    val textTestTag = AutomationStrings.appendSuffix(stringResource(2131825449), stringResource(2131826271))
    // Keyed on every captured value, so a new onSave from the caller produces a new click handler.
    val onClick = remember(onSave, coroutineScope, viewModel, navController) {
        { SaveClickHandler(coroutineScope, viewModel, onSave, navController as NavHostController).invoke(); Unit }
    }
    // The icon and text test tags share the same prefix with different suffixes, so UI tests can
    // find each part of the button separately.
    AppButton(
        text,
        modifier,
        style,
        onClick,
        icon,
        iconTestTag = iconTestTag,
        textTestTag = textTestTag,
    )
}

/**
 * Exit dialog that tracks its own display and each button press before passing control to the
 * caller's callbacks.
 */
@Composable
fun ConfirmDialog(
    userDataPreference: UserDataPreference,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Runs once while the dialog is in composition; the tracking is launched in the remembered
    // scope, so it is not tied to this effect's coroutine.
    LaunchedEffect(Unit) {
        coroutineScope.launch { ExitModalTracking(userDataPreference).run() }
    }
    val title = stringResource(2131823016)
    val message = stringResource(2131823019)
    val confirmText = stringResource(2131827060)
    val dismissText = stringResource(2131824333)
    val messageDescription = stringResource(2131823019)
    val titleTestTag = AutomationStrings.appendSuffix(stringResource(2131822482), stringResource(2131826254))
    val messageTestTag = AutomationStrings.appendSuffix(stringResource(2131822480), stringResource(2131826254))
    val confirmTestTag = AutomationStrings.appendSuffix(stringResource(2131827066), stringResource(2131826242))
    val dismissTestTag = AutomationStrings.appendSuffix(stringResource(2131824374), stringResource(2131826242))
    val messageTextTestTag = AutomationStrings.appendSuffix(stringResource(2131822480), stringResource(2131826271))
    val extraParams = AlertDialogExtraParams(
        title,
        message,
        confirmText,
        dismissText,
        messageDescription,
        messageTextTestTag,
        titleTestTag,
        messageTestTag,
        confirmTestTag,
        dismissTestTag,
    )
    // Each handler launches its tracking action without waiting for it and then calls the caller's
    // callback at once, so navigation or dismissal does not wait for analytics.
    val onConfirm = remember(coroutineScope, userDataPreference, onConfirmClick) {
        { coroutineScope.launch { DismissNoAction(userDataPreference).run() }; onConfirmClick() }
    }
    val onDismiss = remember(coroutineScope, userDataPreference, onDismissClick) {
        { coroutineScope.launch { ConfirmYesAction(userDataPreference).run() }; onDismissClick() }
    }
    // Used when the dialog is dismissed outside its buttons; like the dismiss button, it ends in
    // onDismissClick, which clears the error state.
    val onDismissRequest = remember(coroutineScope, userDataPreference, onDismissClick) {
        { coroutineScope.launch { ConfirmNoAction(userDataPreference).run() }; onDismissClick() }
    }
    AppAlertDialog(extraParams, onConfirm, onDismiss, onDismissRequest)
}

/**
 * Shows the enrollment description and a note below it. It requires getEnrollmentsInfoResponse to
 * be non-null: both reads use !!, so a null response throws.
 */
@Composable
fun EnrollmentInfo(model: PreferencesDataModel) {
    // The automation id combines a fixed label with the description read from the model, so it
    // changes whenever the description changes.
    val enrollmentAutomationId = AutomationStrings.joinWithUnderscore(
        "${stringResource(2131820883)} ${model.getEnrollmentsInfoResponse!!.enrollmentDescription}"
    )
    val noteAutomationId = AutomationStrings.joinWithUnderscore(stringResource(2131822587))
    val enrollmentModifier = k_2.b(Modifier)
        .padding(
            top = dimensionResource(2131165378),
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
        )
        .semantics(properties = remember(enrollmentAutomationId) { SemanticsLabel(enrollmentAutomationId, 1) })
        .testTag(AutomationStrings.appendSuffix(stringResource(2131820876), stringResource(2131826271)))
    // The same description used in the automation id is displayed as semibold text.
    val enrollmentDescription = model.getEnrollmentsInfoResponse!!.enrollmentDescription
    Text(
        text = enrollmentDescription,
        modifier = enrollmentModifier,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDarkTheme()) AppColors.primaryText else AppColors.primaryTextDark,
            fontWeight = FontWeight.W600,
        ),
    )
    val noteModifier = Modifier
        .padding(
            top = dimensionResource(2131165390),
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
        )
        .semantics(properties = remember(noteAutomationId) { ClaimNumberLambda(noteAutomationId, 2) })
        .testTag(AutomationStrings.appendSuffix(stringResource(2131822586), stringResource(2131826271)))
    // The note uses a medium weight, lighter than the semibold description above it.
    Text(
        text = stringResource(2131822587),
        modifier = noteModifier,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDarkTheme()) AppColors.primaryText else AppColors.primaryTextDark,
            fontWeight = FontWeight.Medium,
        ),
    )
}

/**
 * Builds both tag variants from one action. For example, the action "Cancel" gives the logged-in
 * tag "Driver Instructions: Preferences - Exit Modal -  Cancel" and the path suffix
 * "ExitModel/Cancel".
 */
fun trackExitModal(userDataPreference: UserDataPreference, action: String) {
    trackScreenView(
        userDataPreference,
        "Driver Instructions: Unknown User - Exit Modal -  $action",
        "Driver Instructions: Preferences - Exit Modal -  $action",
        "ExitModel/$action",
    )
}

/**
 * Both tags are supplied by the caller, and only the one matching the login status is used as the
 * event name. Any status other than LoggedOut counts as logged in.
 */
fun trackScreenView(
    userDataPreference: UserDataPreference,
    loggedOutTag: String,
    loggedInTag: String,
    screenPathSuffix: String,
) {
    // Logged-out users are reported under the "unknown" screen path.
    val pair: Pair<String, String> = if (userDataPreference.loginStatus == LoginStatus.LoggedOut) {
        // For example, with the suffix "ExitModel/Save", a logged-out user is reported as
        // "SysaTor/UnknownScreen/ExitModel/Save" under loggedOutTag.
        Pair(loggedOutTag, "SysaTor/UnknownScreen/$screenPathSuffix")
    } else {
        Pair(loggedInTag, "SysaTor/KnownScreen/$screenPathSuffix")
    }
    val tag = pair.first
    // Attributes are built from the user preference, the chosen screen path and the tag, under the
    // fixed section name "SysaTor", with the last two arguments left null.
    val attributes = AnalyticsMapper.buildEventAttributes(
        userDataPreference,
        pair.second,
        tag,
        "SysaTor",
        null,
        null,
    )
    // LanvoTro always receives the event, with the attributes wrapped in a JSONObject.
    LanvoTro.sendEvent(72, tag, JSONObject(attributes))
    // The second tracker is used only when Analytics.enabled is true and an AnalyticsTracker
    // instance exists; otherwise the event goes to LanvoTro alone.
    if (Analytics.enabled) {
        val event = AnalyticsEvent(tag, attributes)
        AnalyticsTracker.getInstance()?.track(event)
    }
}
