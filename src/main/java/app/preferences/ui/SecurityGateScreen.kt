/*
 * Builds the Compose screen where a user enters a security or gate code for an address and saves
 * it through EnrollmentViewModel. SecurityGateScaffold is the entry point: it logs analytics once,
 * reads view-model state, draws SecurityGateContent for the loading, error and authorization
 * cases, and then lays out a themed scaffold with the nickname, SecurityCodeField, ContinueButton,
 * HelpLink and CancelHeader. Typed input goes to view-model callbacks and comes back as the
 * securityCodeInput flow, which the Continue click passes to saveSecurityGateCode. Two view-model
 * flags decide whether the code is masked and whether the help dialog shows, and each uiEvents
 * emission clears focus and hides the keyboard.
 */
@file:JvmName("SecurityGateScreen")
package app.preferences.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.R
import app.analytics.trackScreenView
import app.sysator.EnrollmentViewModel
import app.sysator.PreferenceViewModel
import app.emailalerts.preferences.InstructionsState
import app.login.ui3.ComposerUtil
import app.moremenu.actions.trackProfileMenuPage
import app.support.SetCDataAutomation
import app.ui.AppButton as ActionButton
import app.ui.AppDialogs
import app.ui.LoadingDialog
import app.ui.ThemedScaffoldHelper.showThemedScaffold
import app.ui.TextField
import components.TopBar
import buttons.ButtonStyle as ButtonType
import theme.isDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.launch

/**
 * Underlined, centred text that acts as a cancel link. A tap runs onCancelClick first and then
 * pops the back stack, so the callback runs while this screen is still the current entry. The
 * callback takes a Unit argument, so callers pass a lambda that ignores it.
 */
@Composable
fun CancelHeader(
    navController: androidx.navigation.NavController,
    modifier: Modifier,
    onCancelClick: (Unit) -> Unit
) {
    val cancelContDescCode = ComposerUtil.formatDescription("")
    
    Text(
        text = stringResource(2131821261),
        modifier = modifier
            .clickable {
                onCancelClick(Unit)
                // popBackStack leaves the back stack unchanged when there is nothing to pop, and
                // its Boolean result is ignored here.
                navController.popBackStack()
            }
            .semantics { contentDescription = cancelContDescCode }
            .SetCDataAutomation(
                stringResource(2131821261),
                stringResource(2131826242)
            ),
        style = MaterialTheme.typography.titleMedium.copy(
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Full-width line whose thickness comes from a dimension resource and whose colour is the app
 * divider colour. SecurityGateScaffold draws it under the top bar only in dark theme.
 */
@Composable
fun Divider() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = dimensionResource(R.dimen.register_divider_thickness),
        color = AppColors.DividerColor
    )
}

/**
 * Picks at most one state to draw. The when is checked from top to bottom, so loading wins over
 * error and error wins over authorization. If none of the three holds, nothing is drawn.
 */
@Composable
fun SecurityGateContent(
    instructionsState: InstructionsState,
    showSnackBar: (text: String, snackBarDuration: SnackbarDuration, actionText: String) -> Unit,
    navController: androidx.navigation.NavController,
    context: Context, // Passed from parent
    viewModel: EnrollmentViewModel // Passed from parent
) {

    when {
        instructionsState.isLoading -> {
            LoadingDialog {

            }
        }
        instructionsState.isError -> {
            // Keyed on Unit, so the snackbar is shown once each time this branch enters
            // composition. If isError goes false and then true again, the branch leaves and
            // re-enters composition, and the snackbar shows again. The action text is an empty
            // string.
            LaunchedEffect(Unit) {
                showSnackBar(context.getString(R.string.generic_error), SnackbarDuration.Short, "")
            }
        }
        viewModel.showAuthorization -> {
            // The authorization screen needs a response. While brineRenResponse is null,
            // this branch draws nothing even when showAuthorization is true.
            instructionsState.brineRenResponse?.let {
                // AuthorizeEnrollmentScreen's snackbar callback may pass a null action text. The
                // adapter below turns null into an empty string so it fits the non-null
                // showSnackBar signature.
                AuthorizeEnrollmentScreen(
                    enrollmentResponse = it,
                    navController = navController,
                    showSnackBar = { text, duration, action -> showSnackBar(text, duration, action ?: "") },
                    message = stringResource(R.string.security_gate_pref_type_id)
                )
            }
        }
    }
}

/**
 * Filled button with a forward-arrow icon and a minimum height of 47 dp, carrying automation tags
 * and content-description parts built from string resources. A click only calls onClick, so all
 * save logic lives in the caller.
 */
@Composable
fun ContinueButton(modifier: Modifier, onClick: () -> Unit) {
    val helpAutomationValue = ComposerUtil.formatDescription(stringResource(2131821117))

    ActionButton(
        solidButtontxt = stringResource(2131825445),
        modifier = modifier
            .heightIn(min = 47.dp)
            .SetCDataAutomation(
                stringResource(2131825449),
                stringResource(2131826242)
            ),
        type = ButtonType.FILLED,
        onClick = onClick,
        buttonIcon = painterResource(R.drawable.ic_arrow_forward_tc),
        helpCDataContDescPostValue = helpAutomationValue,
        contDescPreValue = ComposerUtil.combineDescription(stringResource(2131825449), stringResource(2131826252)),
        contDescPostValue = ComposerUtil.combineDescription(stringResource(2131825449), stringResource(2131826271))
    )
}

/**
 * Shows the given text in semibold titleMedium and uses that same text as its content description.
 * The colour switches on isDarkTheme, so it follows the theme at each recomposition.
 */
@Composable
fun NickNameText(addressNickName: String) {
    val nickNameContDesc = ComposerUtil.formatDescription(addressNickName)

    Text(
        text = addressNickName,
        modifier = k_2.b(Modifier)
            .padding(top = dimensionResource(R.dimen.defaultPadding))
            .semantics { contentDescription = nickNameContDesc }
            .SetCDataAutomation(
                stringResource(2131820897),
                stringResource(2131826271)
            ),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDarkTheme()) AppColors.TextPrimary else AppColors.TextPrimaryDark,
            fontWeight = FontWeight.W600
        )
    )
}

/**
 * Screen entry point. The order of calls inside it matters: SecurityGateContent is composed before
 * showThemedScaffold as a sibling, so its dialogs and snackbar effect run alongside the scaffold
 * content rather than inside its padding.
 */
@Composable
fun SecurityGateScaffold(
    navController: androidx.navigation.NavController,
    context: Context,
    viewModel: EnrollmentViewModel,
    showSnackBar: (text: String, snackBarDuration: SnackbarDuration, actionText: String) -> Unit,
    preferenceViewModel: PreferenceViewModel,
    addressLine: String,
    preferencesData: PreferencesDataModel
) {

    // Keyed on Unit, so both analytics calls run once when the screen enters composition and not
    // on recomposition.
    LaunchedEffect(Unit) {
        trackScreenView("Add Security/Gate Codes Screen")
        trackProfileMenuPage(
            preferenceViewModel.userDataPreference.value,
            "Profile Menu (known): My Preferences - Security & Gate Codes Page"
        )
    }

    val coroutineScope = rememberCoroutineScope()
    val instructionsState = viewModel.instructionsState.value
    val isHelpDialogVisible = viewModel.isSecurityCodeVisible.value
    val focusManager = LocalFocusManager.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // UI events are only collected while the lifecycle is at least started
    val uiEvents = remember(viewModel.uiEvents, lifecycleOwner) {
        viewModel.uiEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val securityCodeInput by viewModel.securityCodeInput.collectAsState()
    // Called on every recomposition. The Continue click sends whatever value was captured at the
    // most recent recomposition.
    val enrollmentNumber = viewModel.loadEnrollmentNumber()

    // Each emission clears focus, releases the focus requester and hides the keyboard; the event's
    // value is never read. Keyed on Unit, so it keeps collecting the flow built at first
    // composition.
    LaunchedEffect(Unit) {
        uiEvents.collect {
            focusManager.clearFocus()
            focusRequester.freeFocus()
            keyboardController?.hide()
        }
    }

    SecurityGateContent(
        instructionsState = instructionsState,
        showSnackBar = showSnackBar,
        navController = navController,
        context = context,
        viewModel = viewModel
    )

    // The top bar's close icon calls navigateBack with preferencesData, while the cancel link
    // further down pops the back stack directly. The two exits therefore take different paths.
    showThemedScaffold(
        topBar = {
            Column {
                TopBar(
                    topText = stringResource(2131820792),
                    startIcon = painterResource(R.drawable.ic_close_tc),
                    startIconContDesc = ComposerUtil.formatDescription(stringResource(2131821146)),
                    titleContDesc = ComposerUtil.formatDescription(stringResource(2131820792)),
                    startIconPostValue = stringResource(2131821145),
                    titlePostValue = stringResource(2131820794),
                    onStartIconTapped = {
                        viewModel.navigateBack(navController, preferencesData)
                    }
                )
                // The divider under the top bar appears only in dark theme.
                if (isDarkTheme()) {
                    Divider()
                }
            }
        }
    ) { paddingValues ->
        Box(
            modifier = k_2.c(Modifier).padding(paddingValues)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(2131165318))
            ) {
                val isGateCodeHelpVisible = viewModel.isGateCodeHelpVisible.value
                // The address line passed into this screen is what appears as the nickname
                // heading.
                NickNameText(addressNickName = addressLine)

                Box(modifier = Modifier.padding(top = dimensionResource(R.dimen.defaultPadding))) {
                    SecurityCodeField(
                        viewModel = viewModel,
                        isHelpDialog = isHelpDialogVisible,
                        securityCodeInput = securityCodeInput,
                        focusRequester = focusRequester
                    )
                }

                // The orientation is read from the context's resources during composition. The gap
                // above the button uses one dimension in landscape and another in portrait.
                // Padding on an empty Spacer gives it that height.
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165317)))
                } else {
                    Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165935)))
                }

                Box {
                    ContinueButton(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        onClick = {
                            coroutineScope.launch {
                                viewModel.saveSecurityGateCode(
                                    securityCodeInput,
                                    enrollmentNumber,
                                    preferenceViewModel
                                )
                            }
                        }
                    )
                }

                // Two separate view-model flags are in play here. isGateCodeHelpVisible controls
                // this dialog, while isSecurityCodeVisible reaches SecurityCodeField as its
                // isHelpDialog.
                HelpLink(
                    isHelpDialog = isGateCodeHelpVisible,
                    viewModel = viewModel
                )

                Box(
                    modifier = Modifier
                        .padding(top = dimensionResource(2131165379))
                        .fillMaxWidth()
                ) {
                    // The callback is empty, so tapping cancel only pops the back stack.
                    CancelHeader(
                        navController = navController,
                        modifier = Modifier.align(Alignment.TopCenter),
                        onCancelClick = { }
                    )
                }
            }
        }
    }
}

/**
 * Password-style input for the code. When isHelpDialog is true, the code is shown in plain text
 * and the trailing icon, toggle text and toggle description switch to their alternate resources.
 * When it is false, the code is masked and the default set is used.
 */
@Composable
fun SecurityCodeField(
    viewModel: EnrollmentViewModel,
    isHelpDialog: Boolean,
    securityCodeInput: InputWrapper,
    focusRequester: FocusRequester
) {
    val securityCodeInstruction = ComposerUtil.formatDescription(stringResource(R.string.str_EnterCode))
    val cdDescReasonCode = ComposerUtil.formatDescription(stringResource(2131821847))

    val fieldModifier = k_2.b(Modifier)
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .onFocusChanged { viewModel.onSecurityGateCodeFocusChanged(it) }
        .semantics { contentDescription = securityCodeInstruction }
        .SetCDataAutomation(
            stringResource(2131825565),
            stringResource(2131826272)
        )
    // With masking on, each character is drawn as a bullet, so "1234" shows as four dots. The
    // stored value is unchanged either way.
    val visualTransformation = if (isHelpDialog) VisualTransformation.None else PasswordVisualTransformation()
    // The Password keyboard type requests a keyboard without suggestions, and Done puts a done key
    // in place of a newline.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
    val paswordSideIcon = if (isHelpDialog) {
        painterResource(2131231456)
    } else {
        painterResource(R.drawable.ic_down_tc)
    }
    val visibilityToggleText = if (isHelpDialog) {
        stringResource(2131823362)
    } else {
        stringResource(2131825956)
    }
    val buttonContDesc = ComposerUtil.combineDescription(stringResource(2131821800), stringResource(2131826242))
    val visibilityToggleContDesc = if (isHelpDialog) {
        ComposerUtil.combineDescription(stringResource(2131823363), stringResource(2131826242))
    } else {
        ComposerUtil.combineDescription(stringResource(2131825957), stringResource(2131826242))
    }
    val fieldContDescPre = ComposerUtil.combineDescription(stringResource(2131823559), stringResource(2131826252))
    val fieldContDescPost = ComposerUtil.combineDescription(stringResource(2131823559), stringResource(2131826271))

    // TextFieldConfig is built from positional arguments, so moving any of them changes which
    // callback or description lands in which slot. Text changes, visibility toggling, clearing and
    // the Done action each route to their own view-model handler.
    TextField(
        TextFieldConfig(
            fieldModifier,
            "",
            securityCodeInput,
            R.string.str_EnterCode,
            keyboardOptions,
            visualTransformation,
            viewModel::onSecurityGateCodeEntered,
            viewModel::togglePassVisibility,
            { viewModel.onSecurityGateCodeCleared() },
            paswordSideIcon,
            9,
            viewModel::onSecurityGateCodeImeActionClick,
            cdDescReasonCode,
            visibilityToggleText,
            null,
            null,
            buttonContDesc,
            fieldContDescPost,
            fieldContDescPre,
            visibilityToggleContDesc,
            0.0f,
            0
        )
    )
}


/**
 * Draws nothing unless isHelpDialog is true, then shows a help dialog with a title and body from
 * string resources. Its button reports dismissal to the view model, and the dialog stays up for as
 * long as the flag stays true.
 */
@Composable
fun HelpLink(
    isHelpDialog: Boolean,
    viewModel: EnrollmentViewModel
) {

    // These descriptions are computed on every recomposition, even while the dialog is hidden,
    // because they are built before the visibility check.
    val cdSecurityGateButton = ComposerUtil.formatDescription(stringResource(2131824079))
    val cdSecurityCodeButton = ComposerUtil.formatDescription(stringResource(2131825572))
    val cdDescEmptyCode = ComposerUtil.formatDescription("")
    if (isHelpDialog) {
        AppDialogs.HelpDialog(
            title = stringResource(2131824079),
            info = stringResource(2131825572),
            contDescPreVal = cdSecurityGateButton,
            contDescCode = cdSecurityCodeButton,
            helpDialogCDataContDescPostVal = cdDescEmptyCode,
            titleContDesc = ComposerUtil.combineDescription(
                stringResource(2131822482),
                stringResource(2131826271)
            ),
            infoContDesc = ComposerUtil.combineDescription(
                stringResource(2131822480),
                stringResource(2131826271)
            ),
            buttonContDesc = ComposerUtil.combineDescription(
                stringResource(2131822481),
                stringResource(2131826242)
            ),
            onClick = { viewModel.onHelpDialogDismissed() }
        )
    }
}
