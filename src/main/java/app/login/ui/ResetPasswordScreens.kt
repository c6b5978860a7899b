/*
 * Builds the Compose UI for a password reset request: a username field, an email field, a submit
 * button with an error dialog, a back link, and a result handler that reacts to the view model's
 * request state. ResetPasswordScreen is the entry point. It collects the view model's field flows
 * and event flow, then lays out the header, the fields, the form and the result. It hands its
 * focus requesters to the fields so that incoming events can move focus. Every input change, focus
 * change and IME action is forwarded to a ForgotPasswordViewModel method. SubmitButton runs
 * validateInputs before onSaveClicked, and ResetPasswordResult turns the resulting state into a
 * loading dialog, a snackbar or navigation. Several values are written into the shared AppConfig
 * object along the way.
 */
@file:JvmName("ResetPasswordScreens")

package app.login.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import app.resetpassword.ResetPasswordState
import app.resetpassword.ResetPasswordEvent as ForgotPasswordEvent
import app.support.FieldKey
import app.login2.ForgotPasswordViewModel
import app.navigation.NavigationItem
import app.navigation.navigateExt
import app.ui.theme2.AppColors
import buttons.ButtonStyle as ButtonType
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.util.SourceScreenName
import app.ui.AppButton
import app.ui.AppScaffold
import components.ErrorDialogButtons
import components.InfoCard
import app.ui.LoadingDialog
import components.ResetPasswordTopBar
import app.ui.TextField
import device.isTablet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.AppConfig
import app.support.appendSuffix
import app.support.dpToSp
import util.noSpaces

/**
 * Email input that holds no state of its own: it renders the InputWrapper it is given, and typing,
 * clearing, focus changes and the IME Done action each call back into the view model. The
 * accessibility and test strings are built from string resources through noSpaces and
 * appendSuffix, so they follow the current locale.
 */
@Composable
fun EmailField(
    resetPasswordViewModel: ForgotPasswordViewModel,
    email: InputWrapper,
    emailFocusRequester: FocusRequester
) {
    val automationId = "".noSpaces()
    val textFieldName = stringResource(R.string.email_address).noSpaces()
    // The spoken description, the error heading and the error icon each get a separate string, so
    // assistive tools can tell the field, its error text and its error icon apart.
    val contentDescription = stringResource(R.string.email_address_label)
        .appendSuffix(stringResource(R.string.automation_suffix_text))
    val errorAutomationId = stringResource(R.string.email_required_error).noSpaces()
    val errorContentDescription = stringResource(R.string.email_required_error_description)
        .appendSuffix(stringResource(R.string.automation_suffix_heading))
    val errorIconAutomationId = stringResource(R.string.email_required_error).noSpaces()
    val errorIconContentDescription = stringResource(R.string.email_required_error_description)
        .appendSuffix(stringResource(R.string.automation_suffix_text))

    // Done is the IME action because email is the last input on the screen; the username field
    // uses Next instead. Clearing sends an empty value through onEmailEntered, so clearing goes
    // through the same update path as typing. Input is capped at 50 characters.
    TextField(
        config = TextFieldConfig(
            modifier = Modifier
                .semantics { this.contentDescription = automationId }
                .testTag(
                    stringResource(R.string.email_text_field)
                        .appendSuffix(stringResource(R.string.automation_suffix_text_field))
                )
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_medium))
                .focusRequester(emailFocusRequester)
                .onFocusChanged { resetPasswordViewModel.onEmailFocusChanged(it.isFocused) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            onImeAction = resetPasswordViewModel::onEmailImeActionClick,
            onValueChanged = resetPasswordViewModel::onEmailEntered,
            onTrailingIconClick = {},
            onClearText = { resetPasswordViewModel.onEmailEntered("") },
            fieldValue = email,
            errorResId = R.string.any_error_value,
            characterLimit = 50,
            textFieldName = textFieldName,
            errorAutomationId = errorAutomationId,
            errorIconAutomationId = errorIconAutomationId,
            contentDescription = contentDescription,
            errorContentDescription = errorContentDescription,
            errorIconContentDescription = errorIconContentDescription,
        )
    )
}

/**
 * Maps the current ResetPasswordState to at most one outcome. The `when` takes the first branch
 * that matches, so loading wins over error and error wins over any response code. For example,
 * loading=true together with error=true shows only the LoadingDialog. If no branch matches, this
 * draws nothing, for instance when there is no response yet or the code is neither 66 nor 65.
 */
@Composable
fun ResetPasswordResult(
    navController: NavController,
    context: Context,
    resetPasswordState: ResetPasswordState,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    resetPasswordViewModel: ForgotPasswordViewModel,
    isPasswordResetFeatureFlagOn: Boolean,
    isShowAddressFormFeatureFlagOn: Boolean
) {
    val resetInfo = resetPasswordState.apiResponse
    when {
        resetPasswordState.loading -> {
            LoadingDialog { }
        }

        resetPasswordState.error -> {
            // LaunchedEffect(Unit) fires once while this branch stays in composition. If the state
            // leaves the error branch and later returns to it, a new snackbar is shown. A null
            // errorMessage falls back to the generic unable_handle text.
            LaunchedEffect(Unit) {
                showSnackBar(
                    resetPasswordState.errorMessage ?: context.getString(R.string.unable_handle),
                    SnackbarDuration.Short,
                    null
                )
            }
        }

        resetInfo?.responseCode == 66 -> {
            // These two writes run on every recomposition while the code is 66, not just once.
            // They copy the current username and email from the view model into AppConfig before
            // the effect below navigates away.
            AppConfig.resetPasswordInfo.userName = resetPasswordViewModel.userNameField.value.value
            AppConfig.resetPasswordInfo.email = resetPasswordViewModel.emailField.value.value
            LaunchedEffect(Unit) {
                // The state is cleared before navigateExt is called, inside the same one-shot
                // effect. Both feature flags are passed through to navigateExt unchanged.
                resetPasswordViewModel.clearResetPasswordState()
                navController.navigateExt(
                    NavigationItem.ResetPasswordEmail,
                    isPasswordResetFeatureFlagOn,
                    isShowAddressFormFeatureFlagOn
                )
            }
        }

        // This branch always uses the generic unable_handle text, even when the state carries an
        // errorMessage.
        resetInfo?.responseCode == 65 -> {
            LaunchedEffect(Unit) {
                showSnackBar(context.getString(R.string.unable_handle), SnackbarDuration.Short, null)
            }
        }
    }
}

/**
 * Stateless layout that stacks the submit button above the back link, inside medium horizontal and
 * large vertical padding. It only forwards its arguments to SubmitButton and BackButton.
 */
@Composable
fun ResetPasswordForm(
    navController: NavController,
    resetPasswordViewModel: ForgotPasswordViewModel,
    onSaveClicked: () -> Unit,
    coroutineScope: CoroutineScope,
    userName: InputWrapper,
    email: InputWrapper,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_medium),
            vertical = dimensionResource(R.dimen.padding_large)
        )
    ) {
        Box {
            // The modifier is built inside this Box's scope, so BottomCenter aligns the button
            // within this Box. SubmitButton applies its own height and test tags on top of it.
            SubmitButton(
                onSaveClicked,
                Modifier.align(Alignment.BottomCenter),
                coroutineScope,
                resetPasswordViewModel,
                userName,
                email
            )
        }
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.padding_top_back_link))
                .fillMaxWidth()
        ) {
            // TopCenter inside a full-width Box centres the link horizontally under the button.
            BackButton(navController, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Underlined, centred text that acts as a link. Tapping it pops the back stack, the same action
 * the screen's BackHandler takes for the system back gesture.
 */
@Composable
fun BackButton(navController: NavController, modifier: Modifier) {
    val automationId = stringResource(R.string.back_to_login).noSpaces()
    Text(
        modifier = k_2.c(
            modifier
                .clickable { navController.popBackStack() }
                .semantics { contentDescription = automationId }
                .testTag(
                    stringResource(R.string.back_to_login_link)
                        .appendSuffix(stringResource(R.string.automation_suffix_button))
                )
        ),
        style = MaterialTheme.typography.titleMedium.copy(
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        ),
        text = stringResource(R.string.back_to_login)
    )
}

/**
 * Title block. The flag picks the text: reset_pass when true, safe_secure when false. The line
 * height is read from a dimension resource and converted with dpToSp so it can be used in a text
 * style.
 */
@Composable
fun ResetPasswordHeader(isPasswordResetFeatureFlagOn: Boolean) {
    // The automation id always comes from safe_secure, whichever title text the flag selects.
    val automationId = stringResource(R.string.safe_secure).noSpaces()
    Column(
        modifier = k_2.c(
            Modifier
                .padding(
                    top = dimensionResource(R.dimen.padding_header_top),
                    bottom = dimensionResource(R.dimen.padding_large)
                )
                .fillMaxWidth()
        )
    ) {
        Text(
            text = stringResource(if (isPasswordResetFeatureFlagOn) R.string.reset_pass else R.string.safe_secure),
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Left,
                lineHeight = dpToSp(dimensionResource(R.dimen.header_line_height))
            ),
            modifier = Modifier
                .semantics { contentDescription = automationId }
                .testTag(
                    stringResource(R.string.already_enrolled_message)
                        .appendSuffix(stringResource(R.string.automation_suffix_heading))
                )
        )
    }
}

/**
 * Draws the submit button and, while the view model's showErrorDialog value is true, the error
 * dialog under it. The click runs on the caller's coroutine scope rather than on a scope created
 * here, so the work is tied to the screen's composition.
 */
@Composable
fun SubmitButton(
    onSaveClicked: () -> Unit,
    modifier: Modifier,
    coroutineScope: CoroutineScope,
    resetPasswordViewModel: ForgotPasswordViewModel,
    userName: InputWrapper,
    email: InputWrapper
) {
    val isErrorDialogVisible = resetPasswordViewModel.showErrorDialog.value
    val automationId = "".noSpaces()
    val buttonModifier = modifier
        .heightIn(min = 47.dp)
        .semantics { contentDescription = automationId }
        .testTag(
            stringResource(R.string.submit_button)
                .appendSuffix(stringResource(R.string.automation_suffix_button))
        )
    AppButton(
        label = stringResource(R.string.submit),
        modifier = buttonModifier,
        buttonType = ButtonType.FILLED,
        icon = painterResource(R.drawable.ic_submit),
        onClick = {
            coroutineScope.launch {
                // onSaveClicked runs only when validateInputs returns true. The showErrorDialog
                // flag is read from the view model, so the dialog appears only if the view model
                // sets that flag.
                if (resetPasswordViewModel.validateInputs()) {
                    onSaveClicked()
                }
            }
        },
        automationId = automationId
    )
    if (isErrorDialogVisible) {
        // Picks the dialog text from the current field contents. Both fields empty gives the
        // combined message; only the username empty gives the username message; only the email
        // empty gives the email message; both filled gives the invalid username or email message.
        // For example, an empty username with a filled email gives username_required_error.
        val message = when {
            userName.value.isEmpty() && email.value.isEmpty() ->
                stringResource(R.string.username_and_email_required_error)
            userName.value.isEmpty() -> stringResource(R.string.username_required_error)
            email.value.isEmpty() -> stringResource(R.string.email_required_error)
            else -> stringResource(R.string.invalid_username_or_email_error)
        }
        // The fields are passed along with the message so ErrorDialog can choose automation ids
        // that match the same case.
        ErrorDialog(resetPasswordViewModel, message, userName, email)
    }
}

/**
 * Card whose title and message depend on the flag: the remember_pass texts when true, the
 * already_enrolled texts when false. Its button pops the back stack. A divider is added under the
 * card only when isTablet() returns true.
 */
@Composable
fun ConfirmationCard(
    navController: NavController,
    isPasswordResetFeatureFlagOn: Boolean
) {
    // The title's automation id comes from the same resource as the visible title, so the two
    // match for either flag value.
    val titleAutomationId = stringResource(
        if (isPasswordResetFeatureFlagOn) R.string.remember_pass else R.string.already_enrolled
    ).noSpaces()
    val message = stringResource(
        if (isPasswordResetFeatureFlagOn) R.string.remember_pass_message else R.string.already_enrolled_message
    )
    val buttonAutomationId = stringResource(R.string.login_button_id).noSpaces()
    val buttonText = stringResource(R.string.login_button)
    Column(modifier = k_2.c(Modifier)) {
        InfoCard(
            buttonAutomationId = buttonAutomationId,
            titleAutomationId = titleAutomationId,
            image = painterResource(R.drawable.ic_confirmation),
            title = stringResource(
                if (isPasswordResetFeatureFlagOn) R.string.remember_pass else R.string.already_enrolled
            ),
            onButtonClick = { navController.popBackStack() },
            buttonText = buttonText,
            message = message
        )
        if (isTablet()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(R.dimen.divider_thickness),
                color = AppColors.dividerColor
            )
        }
    }
}

/**
 * Entry point of the reset screen. It subscribes to the two input flows and the event flow,
 * mirrors some state into AppConfig, and composes the header, both fields, the form and the result
 * handler inside AppScaffold.
 */
@Composable
fun ResetPasswordScreen(
    onSaveClicked: () -> Unit,
    navController: NavController,
    resetPasswordViewModel: ForgotPasswordViewModel,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    source: SourceScreenName?,
    isShowAddressFormFeatureFlagOn: Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Read once per composition and handed to ResetPasswordResult. The field flows below are
    // collected as Compose state, so any change to either input recomposes the screen.
    val resetPasswordState = resetPasswordViewModel.resetPasswordState.value
    val userName by resetPasswordViewModel.userNameField.collectAsState()
    // Remembered so that the same requester instance stays attached to the field across
    // recompositions. The event collector below uses these same instances to move focus.
    val userNameFocusRequester = remember { FocusRequester() }
    val email by resetPasswordViewModel.emailField.collectAsState()
    val emailFocusRequester = remember { FocusRequester() }
    // True only when source equals SOCIAL_LOGIN; a null source gives false.
    val isSocialLogin = SourceScreenName.SOCIAL_LOGIN == source
    val context = LocalContext.current

    // Replaces the default back behaviour with a plain pop of the back stack.
    BackHandler { navController.popBackStack() }

    // Remembered against the flow and lifecycle owner, so recomposition does not re-wrap the flow.
    // Because the wrapped flow uses the CREATED state, collection continues while the screen is
    // in the background and stops only when the lifecycle is destroyed.
    val events = remember(resetPasswordViewModel.eventFlow, lifecycleOwner) {
        resetPasswordViewModel.eventFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.CREATED)
    }
    val userDataPreference = resetPasswordViewModel.userDataPreference.value

    // A single collector that lives as long as this composition. Because the key is Unit, it never
    // restarts, and it keeps using the flow and requesters captured on first composition. A
    // TextChanged event focuses the email field when its key is EMAIL and the username field for
    // any other key.
    LaunchedEffect(Unit) {
        events.collect { event ->
            when (event) {
                is ForgotPasswordEvent.TextChanged -> if (event.textFieldKey == FieldKey.EMAIL) emailFocusRequester.requestFocus() else userNameFocusRequester.requestFocus()
                is ForgotPasswordEvent.LoadingChanged -> if (event.visible) softwareKeyboardController?.show() else softwareKeyboardController?.hide()
                // Idle and Step events clear focus and hide the keyboard together, so no field
                // stays focused with the keyboard hidden.
                ForgotPasswordEvent.Idle, is ForgotPasswordEvent.Step -> {
                    focusManager.clearFocus()
                    softwareKeyboardController?.hide()
                }
                // The final argument is always false on this path; isSocialLogin is passed as
                // computed above.
                ForgotPasswordEvent.NavigateToLoginPwdRecovery -> navigateToEmailPinCoroutine(navController, resetPasswordViewModel, isSocialLogin, false)
            }
        }
    }

    // Copies the preference into AppConfig once, after first composition. Later changes to
    // userDataPreference are not copied again while this screen stays composed.
    LaunchedEffect(Unit) {
        AppConfig.userDataPreference = userDataPreference
    }

    AppScaffold(
        topBar = { ResetPasswordTopBar(navController, isShowAddressFormFeatureFlagOn) }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            ResetPasswordHeader(isShowAddressFormFeatureFlagOn)
            UserNameField(resetPasswordViewModel, userName, userNameFocusRequester)
            EmailField(resetPasswordViewModel, email, emailFocusRequester)
            ResetPasswordForm(
                navController,
                resetPasswordViewModel,
                onSaveClicked,
                coroutineScope,
                userName,
                email
            )
            // Placed inside the same column as the form. It draws something only in the loading
            // case; every other branch only starts effects.
            ResetPasswordResult(
                navController,
                context,
                resetPasswordState,
                showSnackBar,
                resetPasswordViewModel,
                isSocialLogin,
                isShowAddressFormFeatureFlagOn
            )
        }
    }

    // Like the preference copy, this runs once per composition of the screen, so AppConfig keeps
    // the source that was passed when the screen first appeared.
    LaunchedEffect(Unit) {
        AppConfig.isSocialLoginFlow = isSocialLogin
    }
}

/**
 * Error dialog whose visible message is the `source` argument. The title uses the close_button
 * string, and dismissing the dialog calls onDismissError on the view model.
 */
@Composable
fun ErrorDialog(
    resetPasswordViewModel: ForgotPasswordViewModel,
    source: String,
    userName: InputWrapper,
    email: InputWrapper
) {
    val titleAutomationId = stringResource(R.string.close_button).noSpaces()
    val titleContentDescription = stringResource(R.string.error_dialog_title)
        .appendSuffix(stringResource(R.string.automation_suffix_heading))
    val buttonAutomationId = "".noSpaces()
    val buttonContentDescription = stringResource(R.string.ok_button)
        .appendSuffix(stringResource(R.string.automation_suffix_button))
    // Uses the same four-way rule as SubmitButton, so the automation id matches the message that
    // was passed in. For example, two empty fields select username_and_email_required_error here
    // and in the caller.
    val messageAutomationId = when {
        userName.value.isEmpty() && email.value.isEmpty() ->
            stringResource(R.string.username_and_email_required_error)
        userName.value.isEmpty() -> stringResource(R.string.username_required_error)
        email.value.isEmpty() -> stringResource(R.string.email_required_error)
        else -> stringResource(R.string.invalid_username_or_email_error)
    }.noSpaces()
    // Same case order again, but choosing the longer description strings and adding the dialog
    // suffix.
    val messageContentDescription = when {
        userName.value.isEmpty() && email.value.isEmpty() ->
            stringResource(R.string.username_and_email_required_error_description)
        userName.value.isEmpty() -> stringResource(R.string.username_required_error_description)
        email.value.isEmpty() -> stringResource(R.string.email_required_error_description)
        else -> stringResource(R.string.invalid_username_or_email_error_description)
    }.appendSuffix(stringResource(R.string.automation_suffix_dialog))
    val title = stringResource(R.string.close_button)
    ErrorDialogButtons(
        title = title,
        message = source,
        titleAutomationId = titleAutomationId,
        messageAutomationId = messageAutomationId,
        buttonAutomationId = buttonAutomationId,
        titleContentDescription = titleContentDescription,
        messageContentDescription = messageContentDescription,
        buttonContentDescription = buttonContentDescription,
        onClick = remember(resetPasswordViewModel) { {
        // The click lambda is remembered per view model, so its identity stays stable across
        // recompositions.
        resetPasswordViewModel.onDismissError()} }
    )
}

/**
 * Username input built like EmailField, with these differences: a Text keyboard, the Next IME
 * action, its own error resource, and no top padding, because it is the first field under the
 * header.
 */
@Composable
fun UserNameField(
    resetPasswordViewModel: ForgotPasswordViewModel,
    userName: InputWrapper,
    userNameFocusRequester: FocusRequester
) {
    val automationId = "".noSpaces()
    val textFieldName = stringResource(R.string.username).noSpaces()
    val contentDescription = stringResource(R.string.username_label)
        .appendSuffix(stringResource(R.string.automation_suffix_text))
    val errorAutomationId = stringResource(R.string.username_required_error).noSpaces()
    // The error heading description comes from username_label, while the error icon description
    // below comes from username_required_error_description.
    val errorContentDescription = stringResource(R.string.username_label)
        .appendSuffix(stringResource(R.string.automation_suffix_heading))
    val errorIconAutomationId = stringResource(R.string.username_required_error).noSpaces()
    val errorIconContentDescription = stringResource(R.string.username_required_error_description)
        .appendSuffix(stringResource(R.string.automation_suffix_text))

    // Clearing sends an empty value through onUserNameEntered, as in the email field. The
    // 50-character cap matches the email field.
    TextField(
        config = TextFieldConfig(
            modifier = Modifier
                .semantics { this.contentDescription = automationId }
                .testTag(
                    stringResource(R.string.username_text_field)
                        .appendSuffix(stringResource(R.string.automation_suffix_text_field))
                )
                .fillMaxWidth()
                .focusRequester(userNameFocusRequester)
                .onFocusChanged { resetPasswordViewModel.onUserNameFocusChanged(it.isFocused) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            onImeAction = resetPasswordViewModel::onUserNameImeActionClick,
            onValueChanged = resetPasswordViewModel::onUserNameEntered,
            onTrailingIconClick = {},
            onClearText = { resetPasswordViewModel.onUserNameEntered("") },
            fieldValue = userName,
            errorResId = R.string.username_error_value,
            characterLimit = 50,
            textFieldName = textFieldName,
            errorAutomationId = errorAutomationId,
            errorIconAutomationId = errorIconAutomationId,
            contentDescription = contentDescription,
            errorContentDescription = errorContentDescription,
            errorIconContentDescription = errorIconContentDescription,
        )
    )
}
