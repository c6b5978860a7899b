/*
 * Builds the Compose screen for adding or editing an email enrollment, driven by
 * EmailEditViewModel. renderAddEmailScreen is the entry point: it marks whether this is a fresh
 * enrollment, asks the view model to select the entity at the given position, and collects
 * one-shot events to move or clear focus. It then lays out the toolbar, the enrollment result
 * handling, two dialogs and the form body. renderEmailFormBody picks which parts appear from
 * savedEmail and verificationStatus, and renderSubmitSection wires up the save and cancel actions.
 * On a successful result, removeEnrollmentAndNavigate removes the entity matching selectedEmail,
 * passes the updated preferences back under "preferences", and then either opens the preferences
 * screen or pops back.
 */
package app.callbacks2

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.membership2.AddEditEmailPhoneState
import app.ui.AppButton
import app.ui.AppScaffold
import app.ui.confirm.ConfirmDialog
import app.ui.DialogConfig
import app.ui.LoadingDialog
import app.ui.TextField
import components.TopBar
import app.ui.theme2.AppColors
import buttons.ButtonStyle
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.SourceScreenName
import common.AccessibilityText
import app.support.ErrorMessageTables
import app.support.TextUnits
import contact.ContactDialog
import contact.ContactType
import enrollment.MatchingEntities2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import membership.emailedit.EmailEditViewModel
import membership.emailedit.LoggedInPreferenceUpdater
import app.membership2.AddEditEvent
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics
import theme.isDarkTheme

/**
 * Handles one uiState snapshot in priority order. While loading, only the loading dialog shows.
 * Otherwise a nonblank errorCode wins, and after that a response carrying errors. A response with
 * no errors runs the success path. A null enrollmentResponse, or a null inner response, renders
 * nothing. Each snackbar is launched from LaunchedEffect(Unit), so it fires once each time its
 * branch enters composition, not on every recomposition.
 */
@Composable
fun renderEnrollmentSection(
    usState                   : AddEditEmailPhoneState,
    showSnackBar              : (message: String, time: SnackbarDuration, color: String) -> Unit,
    viewModel                 : EmailEditViewModel,
    navController             : NavController,
    preferenceBundle          : PreferencesDataModel?,
    context                   : Context,
    newMatchingEntityList     : MutableList<MatchingEntities2>?,
    source                    : SourceScreenName
) {
    val enrollmentResponse = usState.enrollmentResponse
    if (usState.loading) {
        renderLoadingIndicator()
    } else {
        val errorCode = usState.errorCode
        if (!errorCode.isNullOrBlank()) {
            LaunchedEffect(Unit) {
                showErrorSnackBar(context, errorCode, showSnackBar)
            }
        } else {
            // Resolved here because stringResource may only be called during composition. The
            // LaunchedEffect in showSuccessMessage receives the already resolved string.
            val defaultSuccessMsg = stringResource(2131822752)
            if (enrollmentResponse?.response != null) {
                if (enrollmentResponse.response.errors.isNotEmpty()) {
                    LaunchedEffect(Unit) {
                        // Only the first error's code is turned into a message. Any further errors
                        // in the list are not shown.
                        showErrorSnackBar(
                            context,
                            enrollmentResponse.response.errors.first().code,
                            showSnackBar
                        )
                    }
                } else {
                    showSuccessMessage(
                        viewModel             = viewModel,
                        successMsg            = defaultSuccessMsg,
                        showSnackBar          = showSnackBar,
                        preferenceBundle      = preferenceBundle,
                        navController         = navController,
                        newMatchingEntityList = newMatchingEntityList,
                        source                = source
                    )
                    // Resetting the shared uiState lets the next enrollment start clean. The
                    // LaunchedEffect queued by showSuccessMessage has already been registered in
                    // this composition, so the snackbar and navigation still run once.
                    viewModel.sharedUiState.value = AddEditEmailPhoneState()
                }
            }
        }
    }
}

/**
 * Renders the email input bound to inputWrapper. Each edit goes through viewModel.updateEmail, and
 * the clear icon sends an empty string down the same path. The Done key sends AddEditEvent.Close
 * on eventChannel. Input is capped at 35 characters by maxLength. errorMessage becomes the field's
 * cntDesc and emailAccessText its testTag, whatever text the caller passes in.
 */
@Composable
fun renderEmailField(
    focusRequester : FocusRequester,
    viewModel      : EmailEditViewModel,
    inputWrapper   : InputWrapper,
    errorMessage   : String,
    emailAccessText: String,
) {
    val emptyDescription = AccessibilityText.join("")
    // The top spacing depends only on whether a saved email exists. One dimension is used when
    // savedEmail is nonempty and another when it is empty.
    val topPadding = if (viewModel.savedEmail.value != "") {
        dimensionResource(2131165315)
    } else {
        dimensionResource(2131165318)
    }
    val textFieldModifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .padding(top = topPadding)
        .fillMaxWidth()
        .onFocusChanged { it.isFocused }
        .semantics { contentDescription = emptyDescription }
        .testTag(AccessibilityText.combine(stringResource(2131822724), stringResource(2131826272)))
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
    val errorDescription = AccessibilityText.combine(stringResource(2131823460), stringResource(2131826252))
    val errorIconDescription = AccessibilityText.combine(stringResource(2131823460), stringResource(2131826272))
    // The Done action launches in viewModelScope, so the send is tied to the view model's lifetime
    // rather than to this composable.
    TextField(
        TextFieldConfig(
            modifier = textFieldModifier,
            inputWrapper = inputWrapper,
            labelResId = 2131822717,
            keyboardOptions = keyboardOptions,
            onValueChange = viewModel::updateEmail,
            onTrailingIconClicked = { },
            onClearIconClicked = { viewModel.updateEmail("") },
            maxLength = 35,
            onImeAction = { viewModel.viewModelScope.launch { viewModel.eventChannel.send(AddEditEvent.Close()) } },
            cntDesc = errorMessage,
            testTag = emailAccessText,
            errorMessageTestTag = errorDescription,
            errorIconTestTag = errorIconDescription
        )
    )
}

/**
 * Top bar whose title and title test tag both switch on whether selectedEmail is empty. The back
 * action pops the nav back stack.
 */
@Composable
fun renderToolbar(navController: NavController, viewModel: EmailEditViewModel) {
    Column(modifier = Modifier.fillMaxSize()) {
        val title = resolveTitle(viewModel)
        val backIcon = painterResource(2131231332)
        val backDescription = AccessibilityText.join(stringResource(2131821146))
        val titleDescription = AccessibilityText.join(resolveTitle(viewModel))
        val navigationLabel = stringResource(2131821145)
        // Uses the same emptiness test as resolveTitle, so the title and its tag always change
        // together.
        val toolbarTag = if (viewModel.selectedEmail.value.isEmpty()) {
            stringResource(2131820749)
        } else {
            stringResource(2131822644)
        }
        TopBar(
            navigationContentDescription = backDescription,
            titleContentDescription      = titleDescription,
            navigationIcon               = backIcon,
            title                        = title,
            onNavigationClick            = { navController.popBackStack() },
            navigationTag                = navigationLabel,
            titleTag                     = toolbarTag
        )
    }
}

/**
 * Queues the success flow. The snackbar is requested first, then removeEnrollmentAndNavigate runs,
 * with isBack true only when source is ADD_EMAIL_PROFILE. The effect is keyed on Unit, so it runs
 * once per entry into composition, even though renderEnrollmentSection resets sharedUiState right
 * after calling this.
 */
@Composable
fun showSuccessMessage(
    viewModel               : EmailEditViewModel,
    successMsg              : String,
    showSnackBar            :  (message: String,
                                time: SnackbarDuration,
                                color: String) -> Unit,
    preferenceBundle        : PreferencesDataModel?,
    navController           : NavController,
    newMatchingEntityList   : MutableList<MatchingEntities2>?,
    source                  : SourceScreenName) {
    LaunchedEffect(Unit) {
        showSuccessSnackBar(successMsg, showSnackBar)
        removeEnrollmentAndNavigate(
            viewModel,
            preferenceBundle,
            navController,
            source == SourceScreenName.ADD_EMAIL_PROFILE
        )
    }
}

/** The loading dialog shown while the enrollment request runs. */
@Composable
fun renderLoadingIndicator() {
    LoadingDialog { }
}

/**
 * Draws a full-width divider in dark theme only. In light theme this composable emits nothing.
 */
@Composable
fun renderDivider() {
    if (isDarkTheme()) {
        HorizontalDivider(Modifier.fillMaxWidth(), dimensionResource(2131166000), AppColors.gray450)
    }
}

/**
 * Underlined, centred text that works as a secondary button. On click it launches in the caller's
 * coroutineScope, runs onClick first and then pops the back stack. Any tracking done in onClick
 * therefore happens before the screen leaves.
 */
@Composable
fun renderActionButton(
    navController   : NavController,
    modifier        : Modifier,
    coroutineScope  : CoroutineScope,
    onClick         : () -> Unit
) {
    // The visible label and the accessibility description come from the same string resource.
    val buttonDescription = AccessibilityText.join(stringResource(2131821261))
    val buttonLabel = stringResource(2131821261)
    val labelStyle = MaterialTheme.typography.titleMedium
    Text(
        text = buttonLabel,
        modifier = modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth()
            .semantics { contentDescription = buttonDescription }
            .testTag(AccessibilityText.combine(stringResource(2131821264), stringResource(2131826242)))
            .clickable {
                coroutineScope.launch {
                    onClick()
                    navController.popBackStack()
                }
            },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = labelStyle
    )
}

/**
 * Shows the saved email as read-only text between spacers. renderEmailFormBody uses it in place of
 * the input field when verificationStatus is "02".
 */
@Composable
fun renderPendingEmail(email: String) {
    Column(modifier = Modifier.padding(top = dimensionResource(2131165390))) {
        val emailDescription = AccessibilityText.join(email)
        Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165659)))
        val emailModifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165394))
            .semantics { contentDescription = emailDescription }
            .testTag(AccessibilityText.combine(stringResource(2131822723), stringResource(2131826271)))
        val typography = MaterialTheme.typography
        Text(
            text = email,
            modifier = emailModifier,
            style = typography.titleMedium.copy(
                lineHeight = TextUnits.fromDimension(dimensionResource(2131165450))
            )
        )
        Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165390)))
    }
}

/**
 * Builds the help paragraph shown above the field. getVerificationText turns the plain help text,
 * together with the two labels, into the displayed text. The same inputs feed the accessibility
 * description, so screen readers get the same content.
 */
@Composable
fun renderDescription(
    viewModel: EmailEditViewModel,
    source: SourceScreenName
) {
    var helpText = stringResource(2131820753)
    val pleaseNote = stringResource(2131820843)
    if (source == SourceScreenName.ADD_EMAIL_PROFILE)
        // A prefix is added only for ADD_EMAIL_PROFILE. For example, prefix P and help text H
        // become "P \n \nH": P, a space, a line break, a space, a second line break, then H.
        helpText = pleaseNote + " \n \n" + helpText
    val textLabel = stringResource(2131822738)
    val linkLabel = stringResource(2131822649)
    val helpDescription = AccessibilityText.join(viewModel.getVerificationText(helpText, textLabel, linkLabel))
    val verificationText = viewModel.getVerificationText(helpText, textLabel, linkLabel)
    val typography = MaterialTheme.typography
    val lineHeight = TextUnits.fromDimension(dimensionResource(2131165452))
    val fontSize = TextUnits.fromDimension(dimensionResource(2131165276))
    // The text colour follows isDarkTheme. Size, weight and line height come from dimensions,
    // overriding the titleSmall defaults.
    val descriptionStyle = typography.titleSmall.copy(
        color = if (isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Left,
        lineHeight = lineHeight
    )
    val descriptionModifier = Modifier
        .padding(top = dimensionResource(2131165315), bottom = dimensionResource(2131165394))
        .semantics { contentDescription = helpDescription }
    Text(
        text = verificationText,
        modifier = descriptionModifier
            .testTag(AccessibilityText.combine(stringResource(2131822645), stringResource(2131826254))),
        style = descriptionStyle
    )
}

/**
 * Entry composable for the screen. freshEnrollment is true only for ADD_EMAIL and
 * ADD_EMAIL_PROFILE. It is passed to selectEntity and passed down as skipDeliveryCheck. The
 * uiState value is read once per composition into stateSnapshot, and renderEnrollmentSection acts
 * on that snapshot.
 */
@Composable
fun renderAddEmailScreen(
    viewModel          : EmailEditViewModel,
    navController      : NavController,
    preferenceBundle   : PreferencesDataModel?,
    showSnackBar       : (message: String,
                          time: SnackbarDuration,
                          color: String) -> Unit,
    source             : SourceScreenName,
    position           : Int
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    val focusRequester    = remember { FocusRequester() }
    val emailInput        = viewModel.emailState.collectAsState()
    val lifecycleOwner    = LocalLifecycleOwner.current
    val focusManager      = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val context           = LocalContext.current
    // A scope from rememberCoroutineScope is tied to this composable: jobs launched in it are
    // cancelled when the screen leaves composition. Dialog actions and the submit section launch
    // their work here.
    val interactionSource = rememberCoroutineScope()
    val stateSnapshot     = viewModel.uiState.value
    val freshEnrollment   = source == SourceScreenName.ADD_EMAIL || source == SourceScreenName.ADD_EMAIL_PROFILE
    // This assignment runs during composition, so it repeats on every recomposition, not only the
    // first.
    viewModel.firstLoad.value = freshEnrollment

    // Keyed on the flow and the lifecycle owner, so the lifecycle-bound flow is rebuilt only when
    // one of them changes. flowWithLifecycle collects only while the lifecycle is at least
    // STARTED.
    val events = remember(viewModel.eventFlow, lifecycleOwner) {
        viewModel.eventFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    // Runs once per entry into composition. It selects the entity at position, using the bundle
    // and the fresh-enrollment flag.
    LaunchedEffect(Unit) {
        viewModel.selectEntity(position, preferenceBundle, freshEnrollment)
    }
    val showDialog = remember { mutableStateOf(false) }
    showDialog.value
    // A single collector runs for as long as the screen stays in composition. It relies on events
    // being the same remembered flow across recompositions.
    LaunchedEffect(Unit) {
        // Start moves focus into the email field. Any other event clears focus and hides the soft keyboard.
        events.collect { event ->
            if (event is AddEditEvent.Start) {
                focusRequester.requestFocus()
            } else {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
        }
    }

    AppScaffold(
        topBar = { renderToolbar(navController, viewModel) }
    ) { paddingValues ->
        renderDivider()
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        start = dimensionResource(2131165318),
                        end = dimensionResource(2131165318),
                        bottom = dimensionResource(2131165318)
                    )
                    .verticalScroll(rememberScrollState())
            ) {
                // Rebuilt as a new mutable copy on every recomposition. It is null when the
                // bundle, the enrollments response or its entity list is null.
                val matchingEntities = preferenceBundle?.getEnrollmentsInfoResponse?.matchingEntities?.toMutableList()
                renderEnrollmentSection(
                    stateSnapshot,
                    showSnackBar,
                    viewModel,
                    navController,
                    preferenceBundle,
                    context,
                    matchingEntities,
                    source
                )
                // The dialog is built with selectedIndex as it is when the dialog is composed.
                if (showDialog.value) {
                    // showDialog is shared with the remove link in the form body, which sets it to
                    // true. Every button of this dialog sets it back to false.
                    showRemoveEmailDialog(
                        showDialog,
                        interactionSource,
                        preferenceBundle,
                        viewModel,
                        viewModel.selectedIndex.value
                    )
                }
                // Shown while saving is true. The first callback retries through
                // viewModelRetrySuspend in the screen's scope. The second sets saving to false,
                // which removes the dialog on the next recomposition.
                if (viewModel.saving.value) {
                    ContactDialog(
                        ContactType.EMAIL,
                        { interactionSource.launch { viewModelRetrySuspend(viewModel, preferenceBundle) } },
                        { viewModel.saving.value = false }
                    )
                }
                // freshEnrollment is passed as skipDeliveryCheck, and renderSubmitSection receives
                // it as isAddEmail.
                renderEmailFormBody(
                    viewModel              = viewModel,
                    addEmailFocusRequester = focusRequester,
                    emailInput             = emailInput.value,
                    coroutineScope         = interactionSource,
                    preferenceBundle       = preferenceBundle,
                    context                = context,
                    skipDeliveryCheck      = freshEnrollment,
                    navController          = navController,
                    showDialog             = showDialog,
                    matchingEntities       = matchingEntities,
                    source                 = source
                )
            }
        }
    }
}

/**
 * Underlined text that starts removal. Tapping it only sets showDialog to true; the confirm dialog
 * in renderAddEmailScreen does the rest. currentEmailText becomes the content description and
 * mValue2 the test tag.
 */
@Composable
fun renderRemoveEmailLink(
    preferenceBundle: PreferencesDataModel?,
    viewModel: EmailEditViewModel,
    currentEmailText: String,
    matchingEntities: MutableList<MatchingEntities2>?,
    showDialog: MutableState<Boolean>,
    mValue2: String
) {
    val removeEmailLabel = stringResource(2131825273)
    val typography = MaterialTheme.typography
    val linkStyle = typography.titleMedium.copy(
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Left,
        lineHeight = TextUnits.fromDimension(dimensionResource(2131165453))
    )
    val linkModifier = Modifier
        .padding(top = dimensionResource(2131165390))
        .semantics { contentDescription = currentEmailText }
        .testTag(mValue2)
    Text(
        text = removeEmailLabel,
        modifier = linkModifier.clickable { showDialog.value = true },
        style = linkStyle
    )
}

/**
 * Places the primary button and the cancel link. The primary button's label follows
 * verificationStatus. Its click builds an EmailProfileSaveAction and invokes it immediately. The
 * cast needs navController to actually be a NavHostController; any other NavController throws
 * ClassCastException on click.
 */
@Composable
fun renderSubmitSection(
    coroutineScope  : CoroutineScope,
    isAddEmail      : Boolean,
    viewModel       : EmailEditViewModel,
    emailInput      : InputWrapper,
    preferenceBundle: PreferencesDataModel?,
    navController   : NavController,
    source          : SourceScreenName
) {
    renderPrimaryButton(
        modifier   = Modifier,
        statusCode = viewModel.verificationStatus.value,
        onClick    = {
            EmailProfileSaveAction(
                source,
                coroutineScope,
                isAddEmail,
                viewModel,
                emailInput,
                preferenceBundle,
                navController as NavHostController
            )()
        }
    )
    Box(modifier = Modifier) {
        renderActionButton(
            navController,
            Modifier.align(Alignment.TopCenter),
            coroutineScope
        ) {
            // The cancel analytics event is sent only for ADD_EMAIL_PROFILE. Other sources pop
            // back without tracking.
            if (source == SourceScreenName.ADD_EMAIL_PROFILE) {
                ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.E7_12_1_10_11_EMAIL_CANCEL, viewModel.userPreference.value)
            }
        }
    }
}

/**
 * A statusCode of "02" switches both the visible text and the name used in the test tag and
 * descriptions. Any other value, including empty, uses the other pair of strings.
 */
@Composable
fun renderPrimaryButton(
    modifier   : Modifier,
    statusCode : String,
    onClick    : () -> Unit
) {
    val buttonDescription = AccessibilityText.join("")
    val buttonName = if (statusCode == "02") {
        stringResource(2131826892)
    } else {
        stringResource(2131825449)
    }
    val buttonText = if (statusCode == "02") stringResource(2131826890) else stringResource(2131821117)
    val buttonModifier = modifier
        .padding(top = dimensionResource(2131165274))
        .semantics { contentDescription = buttonDescription }
    AppButton(
        text                   = buttonText,
        modifier               = buttonModifier
            .testTag(AccessibilityText.combine(buttonName, stringResource(2131826242))),
        style                  = ButtonStyle.FILLED,
        onClick                = onClick,
        icon                   = painterResource(2131231406),
        contentDescription     = AccessibilityText.combine(buttonName, stringResource(2131826252)),
        iconContentDescription = AccessibilityText.combine(buttonName, stringResource(2131826254))
    )
}

/**
 * Confirmation dialog for removal. Confirm closes the dialog and then launches emailResendSuspend
 * with the index captured when the dialog was composed. The other two callbacks only close it.
 */
@Composable
fun showRemoveEmailDialog(
    showDialog      : MutableState<Boolean>,
    coroutineScope  : CoroutineScope,
    preferenceBundle: PreferencesDataModel?,
    viewModel       : EmailEditViewModel,
    index           : Int
) {
    val dialogConfig = DialogConfig(
        "",
        stringResource(2131823668),
        stringResource(2131822157),
        stringResource(2131821282),
        stringResource(2131823668)
    )
    ConfirmDialog(
        dialogConfig,
        {
            // The dialog is closed before the work starts. The launch uses the screen's scope
            // passed in, not one owned by this dialog, so the job is not cancelled when the dialog
            // leaves composition.
            showDialog.value = false
            coroutineScope.launch { emailResendSuspend(viewModel, preferenceBundle, index, showDialog) }
        },
        { showDialog.value = false },
        { showDialog.value = false }
    )
}

/**
 * Chooses which parts appear. With an empty savedEmail: description, input field, no remove link.
 * With a saved email and status "01": header, description, field and remove link. With status
 * "02": pending text, description and remove link, but no field. With a saved email and any other
 * status: description, field and remove link. The submit section always comes last.
 */
@Composable
fun renderEmailFormBody(
    viewModel             : EmailEditViewModel,
    addEmailFocusRequester: FocusRequester,
    emailInput            : InputWrapper,
    coroutineScope        : CoroutineScope,
    preferenceBundle      : PreferencesDataModel?,
    context               : Context,
    skipDeliveryCheck     : Boolean,
    navController         : NavController,
    showDialog            : MutableState<Boolean>,
    matchingEntities      : MutableList<MatchingEntities2>?,
    source                : SourceScreenName) {
    val removeEmailDescription  = AccessibilityText.join(stringResource(2131825273))
    val removeEmailTag          = AccessibilityText.combine(stringResource(2131825276), stringResource(2131826255))
    val emailFieldDescription   = AccessibilityText.join(stringResource(2131821744))
    val emailErrorDescription   = AccessibilityText.combine(stringResource(2131821742), stringResource(2131826252))
    val currentEmailDescription = AccessibilityText.join(viewModel.savedEmail.value)
    val currentEmailTag         = AccessibilityText.combine(stringResource(2131822643), stringResource(2131826271))

    Column(modifier = Modifier) {
        if (viewModel.savedEmail.value != "" && viewModel.verificationStatus.value == "01") {
            renderEmailHeader(viewModel.savedEmail.value, currentEmailDescription, currentEmailTag)
        }
        val isPending = viewModel.savedEmail.value.isNotEmpty() && viewModel.verificationStatus.value == "02"
        if (isPending) {
            renderPendingEmail(viewModel.savedEmail.value)
        }
        renderDescription(viewModel, source)
        if (!isPending) {
            renderEmailField(
                addEmailFocusRequester,
                viewModel,
                emailInput,
                emailFieldDescription,
                emailErrorDescription
            )
        }
        if (viewModel.savedEmail.value != "") {
            renderRemoveEmailLink(
                preferenceBundle,
                viewModel,
                removeEmailDescription,
                matchingEntities,
                showDialog,
                removeEmailTag
            )
        }
        // Landscape and portrait use different bottom spacing before the buttons.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165394)))
        } else {
            Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165932)))
        }
        renderSubmitSection(
            coroutineScope,
            skipDeliveryCheck,
            viewModel,
            emailInput,
            preferenceBundle,
            navController,
            source
        )
    }
}

/**
 * Bold, theme-coloured text showing the given email with the caller's description and test tag.
 */
@Composable
fun renderEmailHeader(email: String, emailDescription: String, emailTag: String) {
    val typography = MaterialTheme.typography
    val lineHeight = TextUnits.fromDimension(dimensionResource(2131165443))
    val headerStyle = typography.titleMedium.copy(
        color = if (isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Left,
        lineHeight = lineHeight
    )
    val headerModifier = Modifier
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165378))
        .semantics { contentDescription = emailDescription }
    Text(
        text = email,
        modifier = headerModifier.testTag(emailTag),
        style = headerStyle
    )
}

/**
 * Chooses the title string with the same selectedEmail emptiness test that renderToolbar uses for
 * its tag.
 */
@Composable
fun resolveTitle(viewModel: EmailEditViewModel): String {
    return if (viewModel.selectedEmail.value.isEmpty()) {
        stringResource(2131820748)
    } else {
        stringResource(2131822641)
    }
}

/**
 * Runs after a successful enrollment, from the LaunchedEffect in showSuccessMessage. It clears
 * pendingSave and removes every matching entity whose entityValue equals selectedEmail. It then
 * stores the copied preferences in the previous back-stack entry and navigates according to
 * isBack.
 */
fun removeEnrollmentAndNavigate(
    viewModel        : EmailEditViewModel,
    bundleEnrollment : PreferencesDataModel?,
    navController    : NavController,
    isBack           : Boolean)
{

    viewModel.pendingSave.value = false
    // A null bundle falls back to a default PreferencesDataModel, so a model is still handed back.
    val prefs = bundleEnrollment ?: PreferencesDataModel()

    val enrollmentsInfo = prefs.getEnrollmentsInfoResponse
    // toMutableList makes a new list, so removals below leave the caller's bundle untouched.
    val updatedEntities = prefs.getEnrollmentsInfoResponse.matchingEntities?.toMutableList()
    // Drop the entity that matches the selected value before handing the model back
    if (updatedEntities != null) {
        // Removing through the iterator lets entries be dropped during the loop, and every match
        // goes, not just the first. For example, entries [a, b, a] with selectedEmail a leave [b].
        val iterator = updatedEntities.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().entityValue == viewModel.selectedEmail.value) {
                iterator.remove()
            }
        }
    }

    // copy keeps all other fields. When matchingEntities was null, it stays null.
    val updatedPrefs = prefs.copy(
        getEnrollmentsInfoResponse = enrollmentsInfo.copy(matchingEntities = updatedEntities)
    )

    // With no previous entry nothing is stored, but navigation below still happens.
    navController.previousBackStackEntry?.savedStateHandle
        ?.set("preferences", updatedPrefs)

    if (isBack) {
        // The update is launched in viewModelScope, and navigation does not wait for it to finish.
        viewModel.viewModelScope.launch { LoggedInPreferenceUpdater(viewModel).update() }
        // Navigates to the preferences screen instead of popping, then returns so popBackStack
        // below is skipped.
        navController.navigate(PreferencesDestination.UserPreferencesScreen)
        return
    }
    navController.popBackStack()
}

/**
 * Maps the code to text through ErrorMessageTables and shows it briefly with the "failed" colour
 * key.
 */
fun showErrorSnackBar(
    context: Context,
    errorCode: String,
    showSnackBar: (message: String, time: SnackbarDuration, color: String) -> Unit
) {
    showSnackBar(ErrorMessageTables.getErrorMessage(context, errorCode), SnackbarDuration.Short, "failed")
}

/**
 * Unlike the other helpers, both the message and the callback's message parameter accept null.
 */
fun showFailureSnackBar(
    message: String?,
    showSnackBar: (message: String?, time: SnackbarDuration, color: String) -> Unit
) {
    showSnackBar(message, SnackbarDuration.Short, "failed")
}

/**
 * Shows the given message briefly with the "success" colour key.
 */
fun showSuccessSnackBar(
    message: String,
    showSnackBar: (message: String,
                   time: SnackbarDuration,
                   color: String) -> Unit
) {
    showSnackBar(message, SnackbarDuration.Short, "success")
}
