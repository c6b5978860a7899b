/*
 * Builds the Compose UI for a screen with a username text field and a submit button, plus its
 * support bottom sheet, error dialog, logout confirmation dialog and back handling. BriroLiaScreen
 * is the entry point: it collects UI state, the text field and one-shot events from a
 * PelleNorViewModel, passes the field and buttons to BriroLiaContent, and shows dialogs or the
 * sheet when view model flags ask for them. Edits flow from UserNameTextField into view model
 * callbacks. Results come back through uiStateFlow into ReminderStatusEffects, which shows a
 * loading dialog, shows a failure snackbar or pops the back stack. The sheet's visibility is a
 * saveable flag kept in step with the sheet state's show and hide animations.
 */
@file:JvmName("BriroLiaScreens")

package app.forgotusername

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import theme.isDarkTheme
import buttons.ButtonStyle
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.SourceScreenName
import app.ui.AppButton as ActionButton
import app.ui.AlertDialogExtraParams
import app.ui.AppScaffold
import app.ui.TextField as ConfigurableTextField
import app.ui.DeclineDialog as ConfirmationAlertDialog
import components.ErrorAlertDialog
import app.ui.LoadingDialog as LoadingIndicator
import components.NavigationListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors
import brirolia.SendBriroLiaState
import app.pellenor.PelleNorViewModel
import app.support.dimenToSp
import uiutil.errorMessage
import app.support.joinWithUnderscore as labelWithRole
import app.support.joinWithUnderscore as readableText

/**
 * Underlined, centered text that navigates to the route string passed as inputWrapper when tapped.
 * The click lambda is remembered with navController, isEnabled and inputWrapper as keys, so it is
 * rebuilt only when one of them changes.
 */
@Composable
fun NavigateButton(
    navController: NavController,
    modifier: Modifier,
    isEnabled: Boolean,
    inputWrapper: String
) {
    // The accessibility description comes from a different string resource than the visible text.
    val cancelDescription = readableText(stringResource(2131821263))
    Text(
        text = stringResource(2131821261),
        modifier = modifier
            .clickable(
                onClick = remember(navController, isEnabled, inputWrapper) {
                    {
                        navController.navigate(inputWrapper)
                    }
                }
            )
            .semantics { contentDescription = cancelDescription }
            .testTag(labelWithRole(stringResource(2131821264), stringResource(2131826242)))
            .fillMaxWidth(),
        style = MaterialTheme.typography.titleMedium.copy(
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Body of the support bottom sheet: a header row with a close icon, a divider, the intro, subtitle
 * and caller-supplied header text, then a filled and an outlined button. The description lambda is
 * the sheet's close action. It goes to the header row's icon and to both buttons, and each of them
 * launches it in scope.
 */
@Composable
fun ReminderContent(
    header: String,
    scope: CoroutineScope,
    navController: NavController,
    account: String,
    description: () -> Job,
) {
    val isDark = isDarkTheme()

    // The minimum height comes from a dimension resource, and the background follows the current
    // theme.
    Column(
        modifier = Modifier
            .heightIn(min = dimensionResource(2131166000))
            .background(if (!isDark) AppColors.White else AppColors.DarkBackground)
    ) {
        // All strings and test tags are resolved at the top of the column, so the child
        // composables receive plain values. Each tag combines a label resource with a role
        // resource through labelWithRole.
        val title = stringResource(2131825031)
        val intro = stringResource(2131823548)
        val subtitle = stringResource(2131822714)
        val primaryLabel = stringResource(2131822209)
        val secondaryLabel = stringResource(2131824413)
        val titleTag = labelWithRole(stringResource(2131825032), stringResource(2131826254))
        val introTag = labelWithRole(stringResource(2131823565), stringResource(2131826254))
        val subtitleTag = labelWithRole(stringResource(2131822715), stringResource(2131826254))
        val primaryTag = labelWithRole(stringResource(2131822212), stringResource(2131826242))
        val secondaryTag = labelWithRole(stringResource(2131824415), stringResource(2131826242))

        // Header
        ActionRow(
            scope = scope,
            label = title,
            tag = titleTag,
            onClick = description
        )

        HorizontalDivider(
            thickness = dimensionResource(2131165400),
            color = if (isDark) AppColors.DividerDark else AppColors.DividerLight
        )

        // Scrollable in landscape so the buttons stay reachable
        val bodyModifier =
            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // rememberScrollState is called only in the landscape branch. Rotating to portrait
                // removes it from composition, so the scroll position starts at the top again on
                // the next rotation to landscape.
                Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            } else {
                Modifier
            }

        Column(modifier = bodyModifier) {
            FooterText(intro, introTag)
            HeaderText(subtitle, subtitleTag)
            DescriptionText(header)
            // By position, primaryTag fills FilledActionButton's account slot, which it uses as
            // the test tag. account fills its description slot, which it uses as the navigation
            // route.
            FilledActionButton(primaryLabel, scope, navController, primaryTag, account, description)
            // This button only runs the close lambda and does not navigate.
            OutlinedActionButton(secondaryLabel, scope, secondaryTag, description)
        }
    }
}

/**
 * Filled button that closes the sheet first and navigates afterwards. onClose() returns the hide
 * Job, and join() suspends until that job finishes, whether it completes or is cancelled.
 * Navigation therefore starts only after the hide animation has ended. Without the join,
 * navigation could begin while the sheet is still animating.
 */
@Composable
fun FilledActionButton(
    header: String,
    scope: CoroutineScope,
    navController: NavController,
    account: String,
    description: String,
    onClose: () -> Job
) {
    // The semantics description is derived from the visible header text.
    val headerDescription = readableText(header)
    ActionButton(
        header,
        Modifier
            .padding(
                start = dimensionResource(2131165390),
                top = dimensionResource(2131165378),
                end = dimensionResource(2131165390)
            )
            .fillMaxWidth()
            .semantics { contentDescription = headerDescription }
            .testTag(account),
        ButtonStyle.FILLED,
        {
            // The coroutine runs in the caller's composition scope, so it is cancelled if that
            // scope leaves composition before the hide finishes.
            scope.launch {
                onClose().join()
                navController.navigate(description)
            }
        },
        painterResource(2131231406)
    )
}

/**
 * Text field bound to the view model. Each edit goes to onUserNameEntered, focus changes go to
 * onUserNameFocusChanged, the trailing icon goes to onUserNameCleared and the Done key goes to
 * onUserNameImeActionClick. The caller-supplied InputWrapper holds the state the field renders.
 * The focusRequester lets BriroLiaScreen move focus here in response to events.
 */
@Composable
fun UserNameTextField(
    focusRequester: FocusRequester,
    userName: InputWrapper,
    viewModel: PelleNorViewModel
) {
    val context = LocalContext.current
    // Resource 2131822730 is used both for this description and for labelResId below, so the
    // spoken label and the visible label match.
    val usernameDescription = context.getString(2131822730)

    ConfigurableTextField(
        TextFieldConfig(
            modifier = Modifier
                .semantics { contentDescription = usernameDescription }
                .testTag(labelWithRole(stringResource(2131822733), stringResource(2131826272)))
                .padding(top = dimensionResource(2131165390))
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { viewModel.onUserNameFocusChanged(it) },
            inputWrapper = userName,
            labelResId = 2131822730,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            onValueChange = viewModel::onUserNameEntered,
            onClick = {},
            onTrailingIconClick = { viewModel.onUserNameCleared() },
            onImeAction = viewModel::onUserNameImeActionClick
        )
    )
}

/**
 * Padded text drawn in the secondary text colour in both themes, with a line height converted from
 * a dimension resource by dimenToSp.
 */
@Composable
fun HeaderText(text: String, tag: String) {
    val description = readableText(text)
    Text(
        text = text,
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165390),
                top = dimensionResource(2131165390),
                end = dimensionResource(2131165390)
            )
            .semantics { contentDescription = description }
            .testTag(tag),
        style = MaterialTheme.typography.titleMedium.copy(
            color = AppColors.SecondaryText,
            lineHeight = dimenToSp(dimensionResource(2131165435))
        )
    )
}

/**
 * Same layout as HeaderText, except the colour follows the theme: primary text in light mode,
 * white in dark mode.
 */
@Composable
fun FooterText(text: String, tag: String) {
    val description = readableText(text)
    Text(
        text = text,
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165390),
                top = dimensionResource(2131165390),
                end = dimensionResource(2131165390)
            )
            .semantics { contentDescription = description }
            .testTag(tag),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDarkTheme()) AppColors.PrimaryText else AppColors.White,
            lineHeight = dimenToSp(dimensionResource(2131165435))
        )
    )
}

/**
 * Outlined button whose click launches onClick in scope without waiting on the returned Job.
 * Unlike the filled button it has bottom padding, so it closes off the sheet's layout. The account
 * parameter is used only as its test tag.
 */
@Composable
fun OutlinedActionButton(
    header: String,
    scope: CoroutineScope,
    account: String,
    onClick : () -> Job
) {
    val headerDescription = readableText(header)
    ActionButton(
        header,
        Modifier
            .padding(
                start = dimensionResource(2131165390),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165390),
                bottom = dimensionResource(2131165383)
            )
            .fillMaxWidth()
            .semantics { contentDescription = headerDescription }
            .testTag(account),
        ButtonStyle.OUTLINED,
        { scope.launch { onClick() } },
        painterResource(2131231406)
    )
}

/**
 * Leading text above the username field. The same resource supplies both the visible text and the
 * accessibility description.
 */
@Composable
fun EmptyPlaceholder() {
    val description = readableText(stringResource(2131825680))
    Text(
        text = stringResource(2131825680),
        modifier = Modifier
            .padding(top = dimensionResource(2131165378))
            .semantics { contentDescription = description }
            .testTag(labelWithRole(stringResource(2131826836), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            textAlign = TextAlign.Start,
            lineHeight = dimenToSp(dimensionResource(2131165390))
        )
    )
}

/**
 * Filled button with a 47 dp minimum height that calls onSendClicked directly on click. The
 * caller's modifier comes first in the chain, so an alignment from a BoxScope still applies.
 */
@Composable
fun SubmitButton(
    onSendClicked: () -> Unit, modifier: Modifier,
    userName: InputWrapper, scope: CoroutineScope,
    userData: UserDataPreference?, isEnabled: Boolean
) {
    val submitDescription = readableText(stringResource(2131825660))
    val submitModifier = modifier
        .heightIn(min = 47.dp)
        .semantics { contentDescription = submitDescription }
        .testTag(labelWithRole(stringResource(2131825661), stringResource(2131826242)))
    val submitText = stringResource(2131825660)
    ActionButton(
        submitText,
        submitModifier,
        ButtonStyle.FILLED,
        {
            onSendClicked()
        },
        painterResource(2131231406)
    )
}

/**
 * Top-level screen composable. It treats SOCIAL_LOGIN as social-login mode, subscribes to the view
 * model's state, text field and event flows, and draws the scaffold content plus any dialog or
 * sheet the state calls for. Three LaunchedEffect(Unit) blocks run once when the screen enters
 * composition: screen tracking, navigation observation and event collection. Recomposition does
 * not restart them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BriroLiaScreen(
    onSendClicked: () -> Unit,
    navController: NavController,
    briroLiaViewModel: PelleNorViewModel,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    sourceScreenName: SourceScreenName,
    username: String
) {
    // Only the SOCIAL_LOGIN source counts; every other SourceScreenName yields false.
    val isSocialLogin = sourceScreenName == SourceScreenName.SOCIAL_LOGIN

    LaunchedEffect(Unit) {
        trackReminderScreen(isSocialLogin)
    }

    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, unlike
    // the collectAsState call used for userNameField below.
    val state by briroLiaViewModel.uiStateFlow.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val userNameInput by briroLiaViewModel.userNameField.collectAsState()
    // Despite its name, this is a FocusRequester. It is remembered so that the same instance stays
    // attached to the text field across recompositions.
    val userName = remember { FocusRequester() }
    // Read as a plain value during composition and passed down to ErrorDialog.
    val showErrorDialog = briroLiaViewModel.showErrorDialog.value
    // flowWithLifecycle pauses upstream collection while the lifecycle is below STARTED.
    // Remembering the result with the flow and the owner as keys keeps a single wrapped flow
    // instead of building a new one on every recomposition.
    val events = remember(briroLiaViewModel.eventFlow, lifecycleOwner) {
        briroLiaViewModel.eventFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
    }

    LaunchedEffect(Unit) {
        // observeNavigation receives the NavController and runs inside this effect's coroutine,
        // which lasts as long as the screen stays composed.
        briroLiaViewModel.observeNavigation(navController)
    }

    val userState = briroLiaViewModel.userData.value

    BackHandler {
        // The system back press goes through handleNavigationResult, so the previous entry gets
        // its refresh markers before the pop.
        handleNavigationResult(navController, username)
    }

    LaunchedEffect(Unit) {
        // Because the key is Unit, this collector keeps the events flow and the userState captured
        // on first composition for the whole time the screen stays composed.
        events.collect { event ->
            handleReminderEvent(event, userState, focusManager, userName, keyboardController)
        }
    }

    // ErrorDialog decides for itself whether to draw, based on the field's errorId and the flag.
    ErrorDialog(userNameInput, showErrorDialog, briroLiaViewModel)

    ReminderStatusEffects(
        state,
        showSnackBar,
        navController,
        context,
        username
    )

    // rememberSaveable keeps the sheet flag across configuration changes such as rotation.
    var isSheetVisible by rememberSaveable { mutableStateOf(false) }
    // The flag is set before show() so that ModalBottomSheet enters composition before its state
    // is animated open.
    val openSheet = {
        isSheetVisible = true
        scope.launch { sheetState.show() }
    }
    // apply returns the launched Job itself, so callers such as FilledActionButton can join on it.
    // The flag is cleared only if the sheet is no longer visible when the hide ends, so a hide cut
    // short with the sheet still showing keeps it composed.
    val closeSheet = {
        scope.launch { sheetState.hide() }.apply {
            invokeOnCompletion {
                if (!sheetState.isVisible) {
                    isSheetVisible = false
                }
            }
        }
    }

    AppScaffold(
        topBar = { ReminderTopBar(navController, username) }
    ) {
        BriroLiaContent(
            userId = userNameInput,
            briroLiaViewModel = briroLiaViewModel,
            userFocusRequester = userName,
            context = context,
            onSendClicked = onSendClicked,
            coroutineScope = scope,
            navController = navController,
            isSocialLogin = isSocialLogin,
            username = username
        )
    }

    // The logout confirmation is driven by a UI state flag, and each dialog callback reports the
    // user's choice back to the view model.
    if(state.showLogoutAlert){
        ConfirmDeclineDialog(
            onConfirm = { briroLiaViewModel.logout(navController) },
            onDecline = { briroLiaViewModel.onLogoutDeclined() },
            onDismiss = { briroLiaViewModel.onLogoutAlertDismissed() },
            userData = userState
        )
    }

    // The sheet is composed only while the flag is true, and swipe or outside-tap dismissal goes
    // through closeSheet so the flag is updated. dragHandle = null draws no handle.
    if (isSheetVisible) {
        ModalBottomSheet(
            onDismissRequest = { closeSheet() },
            sheetState = sheetState,
            dragHandle = null
        ) {
            // The current text field value becomes the sheet's description text, and closeSheet
            // becomes its close action.
            ReminderContent(userNameInput.value, scope, navController, username, closeSheet)
        }
    }

    // The effect is keyed on Unit but sits inside the if. Leaving the branch removes it from
    // composition, so it runs again each time showSupportSheet turns true. onSupportSheetShown
    // reports back to the view model that the request was handled.
    if (briroLiaViewModel.showSupportSheet.value) {
        LaunchedEffect(Unit) {
            openSheet()
            briroLiaViewModel.onSupportSheetShown()
        }
    }
}


/**
 * One navigation list item that opens contact options through navigateToContactUs, followed by a
 * full-width divider that appears only in dark theme.
 */
@Composable
fun SupportSection(
    navController: NavController,
    username: String
) {
    val supportAdviceText = readableText(stringResource(2131825670))
    val supportAdviceTag = labelWithRole(stringResource(2131825672), stringResource(2131826254))
    val contactUsText = readableText(stringResource(2131824240))
    val contactUsTag = labelWithRole(stringResource(2131824241), stringResource(2131826252))

    Column(modifier = Modifier.fillMaxWidth()) {
        NavigationListItem(
            contentDescription = contactUsText,
            titleDescription = supportAdviceText,
            icon = painterResource(2131231331),
            title = stringResource(2131825670),
            onClick = { navigateToContactUs(navController, username) },
            subtitleTag = contactUsTag,
            titleTag = supportAdviceTag
        )

        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.DividerOnDark
            )
        }
    }
}


/**
 * Lays out, in order, the placeholder text, the username field, a spacer, the submit button and
 * the underlined navigate link. The spacer height depends on orientation, read from the context's
 * resources here rather than from LocalConfiguration. username is passed to NavigateButton as its
 * route.
 */
@Composable
fun BriroLiaContent(
    userId: InputWrapper, briroLiaViewModel: PelleNorViewModel,
    userFocusRequester: FocusRequester, context: Context, onSendClicked: () -> Unit,
    coroutineScope: CoroutineScope, navController: NavController, isSocialLogin: Boolean, username: String
) {
    EmptyPlaceholder()

    UserNameTextField(
        focusRequester = userFocusRequester,
        userName = userId,
        viewModel = briroLiaViewModel
    )

    val orientation = context.resources.configuration.orientation
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165317)))
    } else {
        Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165935)))
    }

    // The Box gives SubmitButton a BoxScope, so it can align to BottomCenter.
    Box {
        SubmitButton(
            onSendClicked = onSendClicked,
            modifier = Modifier.align(Alignment.BottomCenter),
            userName = userId,
            scope = coroutineScope,
            userData = briroLiaViewModel.userData.value,
            isEnabled = isSocialLogin
        )
    }

    Box(
        modifier = Modifier
            .padding(top = dimensionResource(2131165379))
            .fillMaxWidth()
    ) {
        // TopCenter inside a full-width Box keeps the link centered horizontally below the submit
        // button.
        NavigateButton(
            navController = navController,
            modifier = Modifier.align(Alignment.TopCenter),
            isEnabled = isSocialLogin,
            inputWrapper = username
        )
    }
}

/**
 * Shows an alert only when the wrapper has a non-null errorId and showDialog is true. When errorId
 * equals 2131822726, dedicated title, message, accessibility texts and tags are used. Any other
 * errorId gets a generic title, and the errorId itself is shown as the message string. Dismissing
 * calls onDone on the view model.
 */
@Composable
fun ErrorDialog(userId: InputWrapper, showDialog: Boolean, briroLiaViewModel: PelleNorViewModel) {
    val alertDesc = userId.errorId
    // Both tag sets are resolved before the visibility check, and the branch below only picks one
    // of them.
    val existingTitleTag = labelWithRole(stringResource(2131825667), stringResource(2131826254))
    val missingTitleTag = labelWithRole(stringResource(2131825669), stringResource(2131826254))
    val existingMessageTag = labelWithRole(stringResource(2131825665), stringResource(2131826269))
    val missingMessageTag = labelWithRole(stringResource(2131825666), stringResource(2131826269))
    val existingButtonTag = labelWithRole(stringResource(2131825662), stringResource(2131826242))
    val missingButtonTag = labelWithRole(stringResource(2131825663), stringResource(2131826242))

    if (alertDesc != null && showDialog){
        val title = stringResource(if (alertDesc == 2131822726) 2131824075 else 2131822860)
        // In the generic case, errorId is passed straight to stringResource, so it must be a valid
        // string resource id or resolution throws Resources.NotFoundException.
        val desc = stringResource(if (alertDesc == 2131822726) 2131826845 else alertDesc)
        val titleDescription = if (alertDesc == 2131822726) {
            readableText(stringResource(2131822736))
        } else {
            labelWithRole(stringResource(2131825668), "")
        }
        val descDescription = if (alertDesc == 2131822726) {
            readableText(stringResource(2131822735))
        } else {
            readableText(stringResource(2131823539))
        }
        val buttonDescription = if (alertDesc == 2131822726) {
            readableText(stringResource(2131822737))
        } else {
            readableText(stringResource(2131823540))
        }
        val titleTag = if (alertDesc == 2131822726) existingTitleTag else missingTitleTag
        val messageTag = if (alertDesc == 2131822726) existingMessageTag else missingMessageTag
        val buttonTag = if (alertDesc == 2131822726) existingButtonTag else missingButtonTag
        // Remembered with the view model as key, so the dismiss callback keeps the same identity
        // across recompositions.
        val onDone: () -> Unit = remember(briroLiaViewModel) { { briroLiaViewModel.onDone() } }
        ErrorAlertDialog(
            title,
            desc,
            titleDescription,
            descDescription,
            buttonDescription,
            titleTag,
            messageTag,
            buttonTag,
            onDismiss = onDone
        )
    }
}

/**
 * A row with the label on the left and a clickable icon pushed to the right. Tapping the icon
 * launches onClick in the given scope without waiting for the Job it returns.
 */
@Composable
fun ActionRow(
    scope: CoroutineScope,
    label: String,
    tag: String,
    onClick: () -> Job
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        val description = readableText(label)

        Text(
            text = label,
            modifier = Modifier
                .padding(dimensionResource(2131165318))
                .semantics { contentDescription = description }
                .testTag(tag),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isDarkTheme()) AppColors.PrimaryText else AppColors.White,
                fontSize = dimenToSp(dimensionResource(2131165386)),
                lineHeight = dimenToSp(dimensionResource(2131165435))
            )
        )

        // weight(1f) takes all the remaining width, which puts the icon at the far end of the row.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            painter = painterResource(2131231354),
            contentDescription = stringResource(2131821261),
            modifier = Modifier
                .padding(dimensionResource(2131165437))
                .clickable { scope.launch { onClick() } },
            tint = if (isDarkTheme()) AppColors.White else AppColors.IconTint
        )
    }
}


/**
 * Has no top padding, so in ReminderContent it sits directly under the HeaderText above it. Its
 * test tag is fixed and not supplied by the caller.
 */
@Composable
fun DescriptionText(text: String) {
    val description = readableText(text)
    Text(
        text = text,
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165390),
                end = dimensionResource(2131165390)
            )
            .semantics { contentDescription = description }
            .testTag(labelWithRole(stringResource(2131826271), stringResource(2131826254))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDarkTheme()) AppColors.PrimaryText else AppColors.White,
            lineHeight = dimenToSp(dimensionResource(2131165435))
        )
    )
}



/**
 * Maps the send state to side effects: a loading dialog while loading is set, a snackbar of type
 * "failed" when an error message resolves, and a back stack pop when showSnackBarSuccess is set.
 * The success flag triggers no snackbar here.
 */
@Composable
fun ReminderStatusEffects(
    briroLiaState: SendBriroLiaState,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    navController: NavController,
    context: Context,
    username: String
) {
    if (briroLiaState.loading) {
        // The loading dialog receives an empty callback, so no view model action is tied to it.
        LoadingIndicator({})
    }

    // The raw error value is turned into display text by errorMessage with the current context. A
    // null error skips the snackbar.
    val message = briroLiaState.errorMessage?.let {
        errorMessage(context, it)
    }
    if (message != null) {
        // Keyed on Unit inside the if, so it fires when a message first appears and again only
        // after the message goes back to null and then reappears. Switching from one non-null
        // message to another does not fire it again.
        LaunchedEffect(Unit) {
            showSnackBar(message, SnackbarDuration.Short, "failed")
        }
    }

    if (briroLiaState.showSnackBarSuccess) {
        LaunchedEffect(Unit) {
            // Pops once each time showSnackBarSuccess turns true, for the same reason as the
            // snackbar effect above.
            navController.popBackStack()
        }
    }
}

/**
 * Logout confirmation dialog. It logs once when first composed, builds its texts and test tags,
 * and forwards the confirm, decline and dismiss actions to the caller.
 */
@Composable
fun ConfirmDeclineDialog(
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
    onDismiss: () -> Unit,
    userData: UserDataPreference?
) {
    LaunchedEffect(Unit) {
        logLogoutAlertShown(userData)
    }

    // The first five arguments are positional strings, and the test tags follow as named
    // arguments.
    val extraParams = AlertDialogExtraParams(
        stringResource(2131826837),
        stringResource(2131826838),
        stringResource(2131823816),
        stringResource(2131821263),
        stringResource(2131823818),
        titleTextTag = labelWithRole(stringResource(2131823818), stringResource(2131826254)),
        titleHeadingTag = labelWithRole(stringResource(2131823819), stringResource(2131826271)),
        confirmButtonTag = labelWithRole(stringResource(2131825020), stringResource(2131826242)),
        dismissButtonTag = labelWithRole(stringResource(2131821263), stringResource(2131826242))
    )

    ConfirmationAlertDialog(
        extraParams = extraParams,
        onConfirm = { onConfirm() },
        onDecline = { onDecline() },
        onDismiss = onDismiss
    )
}

/**
 * Writes results into the previous back stack entry's SavedStateHandle and then pops, so the
 * screen below can read them when it resumes. The refresh key is always set. The ADDRESS_SCREEN
 * marker is added only when navigatedFrom is exactly "ADDRESS_SCREEN". If there is no previous
 * entry, the ?. chain skips the writes and the pop still runs.
 */
fun handleNavigationResult(navController: NavController, navigatedFrom: String) {
    navController.previousBackStackEntry
        ?.savedStateHandle
        ?.set("refresh_user_account", "refresh_required")

    if (navigatedFrom == "ADDRESS_SCREEN") {
        navController.previousBackStackEntry
            ?.savedStateHandle
            ?.set("ADDRESS_SCREEN", "NAVIGATING_FROM")
    }
    // The pop has to come after the writes, because once popped, previousBackStackEntry would
    // refer to a different entry.
    navController.popBackStack()
}
