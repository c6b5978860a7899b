/*
 * Builds the screen that adds, edits or removes a tracking number's nickname, with a top bar, a
 * nickname text field, a save button and, when a nickname already exists, a remove link that opens
 * a confirmation dialog. AddNicknameScreen owns the local dialog flag and wires user actions to
 * TrackingEntryViewModel, which reports back through nickNameState (the field's text), focusEvents
 * (focus and keyboard control) and dialogState (loading, error and success flags).
 * NickNameDataObserver turns dialogState into a loading dialog, snackbars, back navigation and
 * analytics events. The data load and screen-view tracking run once, when the screen first enters
 * composition, and isFromDetailsScreen picks which analytics paths are reported.
 */
package app.delivery.ui

import tracking.AnalyticsTracker as AnalyticsClient
import analytics2.AnalyticsEvent
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.QualtricsTracker.ScreenTracker
import com.galberio.mobile.android.UpsApp
import app.tracking.nickname.AddNicknameState
import app.tracking.viewmodel.TrackingEntryViewModel
import app.ui.AlertDialogExtraParams
import app.ui.AppButton
import app.ui.AppDialogs
import app.ui.AppScaffold
import app.ui.TextField as AppTextField
import components.TopBar as AppTopBar
import app.ui.LoadingDialog
import buttons.ButtonStyle as ButtonType
import app.ui.theme2.AppColors
import theme.isDarkTheme as isAppInDarkTheme
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.login.userlogin.LoginStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Screen entry point. trackingNumber is passed to every view model call that loads, saves or
 * removes the nickname. initialNickname decides the title text and tag and the field label,
 * pre-fills the field, and controls whether the remove link is shown.
 */
@Composable
fun AddNicknameScreen(
    navController: NavController,
    trackingNumber: String,
    initialNickname: String,
    isFromDetailsScreen: Boolean,
    viewModel: TrackingEntryViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Keyed on Unit, so the screen is reported once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // If the application instance is null, the let block is skipped and no screen is tracked.
        UpsApp.instance?.let { ScreenTracker.trackScreen(it, "AddNick Name Screen") }
    }
    val context = LocalContext.current
    // Remembered so the flag survives recomposition of this function
    val showRemoveDialog = remember { mutableStateOf(false) }
    // Collected as Compose state so that each new value from the view model recomposes the text
    // field with the current input.
    val nicknameInput = viewModel.nickNameState.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The lifecycle wrapper is rebuilt only when the view model's flow or the lifecycle owner
    // changes. flowWithLifecycle delivers events only while the lifecycle is at least STARTED, so
    // focus requests are not acted on while the screen is in the background.
    val focusEvents = remember(viewModel.focusEvents, lifecycleOwner) {
        viewModel.focusEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val eventFocusRequester = remember { FocusRequester() }
    // The dialog state is read once per composition and handed to NickNameDataObserver, which
    // reacts to its flags.
    val addNicknameState = viewModel.dialogState.value
    val coroutineScope = rememberCoroutineScope()
    // Sends the screen-view event once. From the list screen the properties are built inline; from
    // the details screen AnalyticsMapper builds them from the same user preferences with a
    // details-specific path and content group.
    LaunchedEffect(Unit) {
        if (!isFromDetailsScreen) {
            // Login fields come from this preference snapshot. For example, a status of
            // LoggedInMyChoice gives myups_login_state 4 and product_affiliation_mychoice 1, and
            // LoggedOut gives 1 and 0.
            val userDataPreference = viewModel.userPreferenceState.value
            Analytics.trackEvent(
                "More Options: Add Nick Name Screen",
                mapOf(
                    "tealium_id" to "TrackList/MoreOptionsMenu",
                    "screen_title" to "More Options: Add Nick Name Screen",
                    "event_id" to "view",
                    "system_event" to "screen",
                    "content_group" to "TrackList",
                    "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage,
                    "WT.z_upsLocale" to AppConfig.getAppLocale("en_US"),
                    "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST",
                    "myups_login_state" to if (userDataPreference.loginStatus != LoginStatus.LoggedOut) 4 else 1,
                    "product_affiliation_mychoice" to if (userDataPreference.loginStatus == LoginStatus.LoggedInMyChoice
                        || userDataPreference.loginStatus == LoginStatus.LoggedInSocialMyChoice
                    ) 1 else 0,
                    "site_indicator" to "Example Beta Native Android",
                    "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
                )
            )
        } else {
            // The two trailing null arguments are passed through to buildScreenViewParams
            // unchanged.
            Analytics.trackEvent(
                "More Options: Add Nick Name Screen",
                AnalyticsMapper.buildScreenViewParams(
                    viewModel.userPreferenceState.value,
                    "TrackDetails/MoreOptions/AddNicknameScreen",
                    "More Options: Add Nick Name Screen",
                    "TrackDetails",
                    null,
                    null
                )
            )
        }
    }
    // Asks the view model to load the stored nickname data for this tracking number once, on first
    // composition.
    LaunchedEffect(Unit) {
        viewModel.getNickData(trackingNumber)
    }
    LaunchedEffect(Unit) {
        // A true event moves focus to the nickname field. A false event clears focus and hides
        // the soft keyboard, if one is present.
        focusEvents.collect { shouldFocus ->
            if (shouldFocus) {
                // Targets the nickname field, because focusRequester is attached to that field's
                // modifier below.
                focusRequester.requestFocus()
            } else {
                focusManager.clearFocus()
                // The controller may be null when no software keyboard is available, and in that
                // case only focus is cleared.
                keyboardController?.hide()
            }
        }
    }
    // The top bar and content are separate slots; innerPadding from the scaffold keeps the content
    // clear of the bar.
    AppScaffold(
        topBar = {
            Column(modifier = Modifier.statusBarsPadding()) {
                val title = stringResource(2131825829)
                val navigationIcon = painterResource(2131231332)
                val navigationIconDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
                val navigationIconTestTag = stringResource(2131821145)
                // The title's description and test tag each choose between two resources,
                // depending on whether a nickname was passed in.
                val titleDescription = AutomationStrings.joinWithUnderscore(
                    if (initialNickname.isNotEmpty()) stringResource(2131822664) else stringResource(2131820778)
                )
                val titleTestTag =
                    if (initialNickname.isNotEmpty()) stringResource(2131822665) else stringResource(2131820779)
                AppTopBar(
                    navigationIconDescription = navigationIconDescription,
                    titleDescription = titleDescription,
                    navigationIcon = navigationIcon,
                    title = title,
                    onNavigationClick = { navController.popBackStack() },
                    navigationIconTestTag = navigationIconTestTag,
                    titleTestTag = titleTestTag
                )
            }
        },
        content = { innerPadding ->
            if (showRemoveDialog.value) {
                // Shown while the remembered flag is true. NicknameDialogButton sets the flag, and
                // the dialog's negative button or dismiss clears it.
                NickNameDialog(showRemoveDialog, viewModel, trackingNumber, isFromDetailsScreen)
            }
            val fieldDescription = AutomationStrings.joinWithUnderscore("")
            Box(modifier = Modifier.padding(innerPadding)) {
                // Scrolls vertically so that the field and buttons stay reachable in landscape or
                // with the keyboard open.
                Column(
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(end = dimensionResource(2131165318), bottom = dimensionResource(2131165318))
                        .verticalScroll(rememberScrollState())
                ) {
                    val headerDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825830))
                    // Placed inside the content so that its loading dialog, snackbars and
                    // navigation follow each recomposition of dialogState.
                    NickNameDataObserver(
                        addNicknameState = addNicknameState,
                        showSnackBar = showSnackBar,
                        context = context,
                        viewModel = viewModel,
                        navController = navController,
                        isFromDetailsScreen = isFromDetailsScreen
                    )
                    val headerText = stringResource(2131825830)
                    val headerColor = if (isAppInDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
                    val headerStyle = MaterialTheme.typography.titleMedium
                    Text(
                        text = headerText,
                        modifier = Modifier
                            .padding(start = dimensionResource(2131165318), top = dimensionResource(2131165378))
                            .semantics { contentDescription = headerDescription }
                            .testTag(AutomationStrings.appendSuffix(stringResource(2131825809), stringResource(2131826272))),
                        color = headerColor,
                        textAlign = TextAlign.Center,
                        style = headerStyle
                    )
                    Box(
                        modifier = Modifier.padding(
                            start = dimensionResource(2131165318),
                            top = dimensionResource(2131165318)
                        )
                    ) {
                        // Modifier order carries the focus requester used by focusEvents and
                        // reports every focus change to the view model through
                        // onNicknameFocusChanged.
                        val nicknameModifier = Modifier
                            .lanvoTroMask()
                            .focusRequester(focusRequester)
                            .fillMaxWidth()
                            .onFocusChanged { viewModel.onNicknameFocusChanged(it) }
                            .semantics { contentDescription = fieldDescription }
                            .testTag(AutomationStrings.appendSuffix(stringResource(2131825810), stringResource(2131826272)))
                        // The label resource is chosen by the same non-empty check on
                        // initialNickname that is used for the title.
                        val labelRes = if (initialNickname.isNotEmpty()) 2131822664 else 2131825829
                        val keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text
                        )
                        val placeholder = stringResource(2131821805)
                        val fieldTestTag =
                            AutomationStrings.appendSuffix(stringResource(2131821807), stringResource(2131826252))
                        // Edits go through onInputChanged, and the clear icon sends an empty
                        // string through the same path. The field shows nicknameInput's current
                        // wrapper, maxLength caps the entry at 35 characters, and the IME action
                        // is forwarded to the view model.
                        AppTextField(
                            TextFieldConfig(
                                modifier = nicknameModifier,
                                prePopulateValue = initialNickname,
                                inputWrapper = nicknameInput.value,
                                labelResId = labelRes,
                                keyboardOptions = keyboardOptions,
                                onValueChange = viewModel::onInputChanged,
                                onTrailingIconClicked = {},
                                onClearIconClicked = { viewModel.onInputChanged("") },
                                maxLength = 35,
                                onImeAction = viewModel::onNickNameImeActionClick,
                                cntDesc = placeholder,
                                testTag = fieldTestTag
                            )
                        )
                    }
                    // In landscape only, adds extra bottom spacing before the save button.
                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165394)))
                    }
                    Box(modifier = Modifier.padding(start = dimensionResource(2131165318))) {
                        // Saves through addTrackingNumber, passing the tracking number, the origin
                        // flag and a fixed false third argument. The outcome comes back through
                        // dialogState.
                        NicknameActionButton(
                            onClick = {
                                viewModel.addTrackingNumber(trackingNumber, isFromDetailsScreen, false)
                            },
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                    // The remove link exists only when an initial nickname was supplied, since
                    // there is nothing to remove otherwise.
                    if (initialNickname.isNotEmpty()) {
                        Box(modifier = Modifier.padding(start = dimensionResource(2131165318))) {
                            NicknameDialogButton(
                                modifier = Modifier.align(Alignment.TopCenter),
                                coroutineScope = coroutineScope,
                                viewModel = viewModel,
                                showDialog = showRemoveDialog,
                                isFromDetailsScreen = isFromDetailsScreen
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Maps the flags in AddNicknameState to UI side effects. isLoading shows a blocking loader,
 * isError shows a failure snackbar, and a save or remove success shows a success snackbar, closes
 * the screen and sends a success analytics event whose path depends on the screen's origin.
 */
@Composable
fun NickNameDataObserver(
    addNicknameState: AddNicknameState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    viewModel: TrackingEntryViewModel,
    navController: NavController,
    isFromDetailsScreen: Boolean
) {
    if (addNicknameState.isLoading) {
        // The dismiss callback does nothing, so the user cannot close the loader; it disappears
        // only when isLoading becomes false.
        LoadingDialog(onDismissRequest = {})
    }
    // Keyed on Unit, so while isError stays true the error snackbar is requested once.
    if (addNicknameState.isError) {
        // The effect leaves composition when isError turns false, so a later error shows the
        // snackbar again.
        LaunchedEffect(Unit) {
            val message = context.getString(2131823248)
            showSnackBar(message, SnackbarDuration.Short, "failed")
        }
    }
    if (addNicknameState.isSaveSuccess || addNicknameState.isRemoveSuccess) {
        // isRemoval picks the removal message over the save message for either success flag.
        val message = if (!addNicknameState.isRemoval) stringResource(2131824329) else stringResource(2131825807)
        // Runs on every composition while a success flag is set, resetting the view model's input
        // to an empty string.
        viewModel.onInputChanged("")
        // The snackbar is requested first, and then the screen pops itself off the back stack.
        // This runs once while the success flags stay set.
        LaunchedEffect(Unit) {
            showSnackBar(message, SnackbarDuration.Short, "success")
            navController.popBackStack()
        }
        // Only the analytics path and content group differ between the two branches; the event
        // name and delivery steps are the same.
        if (isFromDetailsScreen) {
            LaunchedEffect(Unit) {
                val properties = AnalyticsMapper.eventProperties(
                    viewModel.userPreferenceState.value,
                    "TrackDetails/AddNickName/SaveSuccess",
                    "Add Nickname: Nickname Added (Success)",
                    "TrackDetails"
                )
                // Sends the same property map, converted to a JSONObject, to the instrumentation
                // library under a fixed numeric event id.
                LanvoTro.sendEvent(72, "Add Nickname: Nickname Added (Success)", JSONObject(properties))
                // The second tracker receives the event only when Analytics.isEnabled is true. If
                // getInstance returns null, the safe call skips tracking.
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent("Add Nickname: Nickname Added (Success)", properties)
                    AnalyticsClient.getInstance()?.track(event)
                }
            }
        } else {
            LaunchedEffect(Unit) {
                val properties = AnalyticsMapper.eventProperties(
                    viewModel.userPreferenceState.value,
                    "TrackList/MoreOptionsMenu/AddNickName/Save",
                    "Add Nickname: Nickname Added (Success)",
                    "TrackList"
                )
                LanvoTro.sendEvent(72, "Add Nickname: Nickname Added (Success)", JSONObject(properties))
                if (Analytics.isEnabled) {
                    val event = AnalyticsEvent("Add Nickname: Nickname Added (Success)", properties)
                    AnalyticsClient.getInstance()?.track(event)
                }
            }
        }
    }
}

/**
 * Red, underlined, centered text that works as the remove link. A click records the tap and opens
 * the confirmation dialog through the shared flag.
 */
@Composable
fun NicknameDialogButton(
    modifier: Modifier,
    coroutineScope: CoroutineScope,
    viewModel: TrackingEntryViewModel,
    showDialog: MutableState<Boolean>,
    isFromDetailsScreen: Boolean
) {
    val context = LocalContext.current
    val buttonDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825304))
    val buttonText = stringResource(2131825304)
    val buttonStyle = MaterialTheme.typography.titleMedium.copy(color = Color.Red)
    Text(
        text = buttonText,
        modifier = modifier
            .semantics { contentDescription = buttonDescription }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131825282), stringResource(2131826242)))
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth()
            .clickable {
                // Tracking is launched in the caller's scope because trackRemoveNicknameClick is
                // called from a coroutine, while the click handler itself is not suspending.
                coroutineScope.launch {
                    viewModel.trackRemoveNicknameClick(context, isFromDetailsScreen)
                }
                // Set right away in the click handler without waiting for the tracking coroutine,
                // so the dialog appears on the next recomposition whatever the tracking call does.
                showDialog.value = true
            },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = buttonStyle
    )
}

/**
 * Filled button with an icon that only forwards clicks to onClick; all save logic lives in the
 * caller.
 */
@Composable
fun NicknameActionButton(onClick: () -> Unit, modifier: Modifier) {
    val buttonDescription = AutomationStrings.joinWithUnderscore(stringResource(2131820854))
    val buttonText = stringResource(2131825445)
    // The passed modifier, which carries the caller's alignment, is extended with top padding,
    // semantics and a test tag before it reaches AppButton.
    val buttonModifier = modifier
        .padding(top = dimensionResource(2131165274))
        .semantics { contentDescription = buttonDescription }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131825449), stringResource(2131826242)))
    val icon = painterResource(2131231406)
    val buttonTestTag = AutomationStrings.appendSuffix(stringResource(2131825449), stringResource(2131826271))
    val iconTestTag = AutomationStrings.appendSuffix(stringResource(2131823180), stringResource(2131826252))
    AppButton(
        text = buttonText,
        modifier = buttonModifier,
        type = ButtonType.FILLED,
        onClick = onClick,
        icon = icon,
        iconDescription = AutomationStrings.joinWithUnderscore(stringResource(2131823182)),
        iconTestTag = iconTestTag,
        testTag = buttonTestTag
    )
}

/**
 * Confirmation dialog for removing a nickname. Confirming calls removeNickname, and the result is
 * reported back through dialogState.
 */
@Composable
fun NickNameDialog(
    showDialog: MutableState<Boolean>,
    viewModel: TrackingEntryViewModel,
    trackingNumber: String,
    isFromDetailsScreen: Boolean
) {
    val title = stringResource(2131825304)
    val description = stringResource(2131825297)
    val positiveButtonText = stringResource(2131825259)
    val negativeButtonText = stringResource(2131821261)
    val contentDescription = stringResource(2131825297)
    val descriptionTag = AutomationStrings.appendSuffix(stringResource(2131825282), stringResource(2131826254))
    val titleTag = AutomationStrings.appendSuffix(stringResource(2131825282), stringResource(2131826271))
    val positiveButtonTag = AutomationStrings.appendSuffix(stringResource(2131825268), stringResource(2131826242))
    val negativeButtonTag = AutomationStrings.appendSuffix(stringResource(2131822519), stringResource(2131826242))
    val dialogTag = AutomationStrings.appendSuffix(stringResource(2131825282), stringResource(2131826271))
    // The arguments are positional, so their order must match AlertDialogExtraParams' constructor.
    // The dialog's content description uses the same resource as its description text.
    val params = AlertDialogExtraParams(
        title,
        description,
        positiveButtonText,
        negativeButtonText,
        contentDescription,
        dialogTag,
        descriptionTag,
        titleTag,
        positiveButtonTag,
        negativeButtonTag
    )
    AppDialogs.AdaptiveDialog(
        params = params,
        onPositiveButtonClick = { viewModel.removeNickname(trackingNumber, isFromDetailsScreen) },
        onNegativeButtonClick = { showDialog.value = false },
        onDismissRequest = { showDialog.value = false }
    )
}
