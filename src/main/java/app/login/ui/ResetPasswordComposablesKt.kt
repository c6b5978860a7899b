/*
 * Builds the reset-password screen in Jetpack Compose around a shared LoginViewModel.
 * ResetPasswordScreen reads the input, visibility, login and API state from that view model, and
 * lays out a header, a password field with its rule list, and an action row with a back link. On
 * entry it clears the view model's API state, error state and success flag. It then collects the
 * view model's field events to move or clear focus. HandleLoginState and HandleApiState turn the
 * results into loading dialogs, error or success state written back to the view model, and calls
 * to the snackbar callback. The source flag splits the social-login behaviour from the normal
 * path.
 */
@file:JvmName("ResetPasswordComposablesKt")

package app.login.ui

import androidx.compose.ui.text.style.TextDecoration
import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.util.SourceScreenName
import app.login2.LoginViewModel
import app.resetpassword.ResetPasswordState
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.FieldKey as FormField
import app.ui.AppScaffold
import buttons.ButtonStyle
import app.nav.Logger2 as DeliveryAlertFormatter
import app.ui.LoadingDialog
import app.ui.SectionContent
import app.ui.TextField
import app.ui.TypedButton
import app.ui.rememberImeVisibleState
import app.ui.textinput.PasswordTextToolbar
import theme.isDarkTheme
import app.ui.theme2.AppColors
import app.auth3.PasswordErrorState
import app.talvetra.RenderRules

/**
 * Renders the back link as underlined, centred text, and tapping it pops the back stack. The
 * accessibility description is the same label joined with underscores. The test tag is built from
 * two resource strings, so automation finds the link by tag rather than by its visible text.
 */
@Composable
fun TopBar(navController: NavController, modifier: Modifier) {
    val button = AutomationStrings.joinWithUnderscore(stringResource(R.string.res_824))
    val h = MaterialTheme.typography.titleMedium.copy(textDecoration = TextDecoration.Underline, textAlign = TextAlign.Center)
    Text(
        text = stringResource(R.string.res_824),
        modifier = k_2.c(
            modifier
                .clickable { navController.popBackStack() }
                .semantics { contentDescription = button }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.res_777),
                        stringResource(R.string.button_automation)
                    )
                )
        ),
        style = h
    )
}

/**
 * Header for the scaffold's top bar: a section with the change-password image, a title chosen by
 * isSocialLoggedIn and a description. SectionContent's negate action pops the back stack.
 */
@Composable
fun ResetPasswordContent(navController: NavController, isSocialLoggedIn: Boolean) {
    Column(modifier = k_2.c(Modifier)) {
        val painterResource =
            painterResource(id = R.drawable.ic_change_password)
        val title = stringResource(if (isSocialLoggedIn) R.string._1326 else R.string._781)
        val description = stringResource(R.string._786)
        val buttonText = AutomationStrings.joinWithUnderscore(stringResource(R.string._684))
        val cancelText = stringResource(R.string._682)
        val alertMessage = stringResource(R.string._784)

        SectionContent(
            buttonText = buttonText,
            descRes = description,
            painter = painterResource,
            titleRes = title,
            negateOnly = { navController.popBackStack() },
            confirmAlertMessage = cancelText,
            cancelAlertMessage = alertMessage
        )

        // A full-width divider is added under the header only when the dark theme is active.
        if (isDarkTheme()) {
            val dimensionResource = dimensionResource(id = R.dimen._24)
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                thickness = dimensionResource,
                color = AppColors.divider
            )
        }
    }
}

/**
 * Shows an API error either as a dialog, when isSocialLoggedIn is true, or through the snackbar
 * callback. In the snackbar branch the view model's API state and errorState are cleared right
 * after the call.
 */
@Composable
fun HandleErrorSnackBar(
    viewModel: LoginViewModel,
    isSocialLoggedIn: Boolean,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    showError: Boolean,
    errorText: String,
    okClicked: () -> Unit
) {
    val shouldShowError = isSocialLoggedIn || showError

    // The effect restarts only when shouldShowError changes, and it writes the dialog flag only
    // when showError is true. For example, with isSocialLoggedIn true and showError false the key
    // is true, but nothing is written, so showErrorDialog keeps whatever value it already had.
    LaunchedEffect(shouldShowError) {
        if (showError) {
            viewModel.showErrorDialog.value = shouldShowError
        }
    }

    if (isSocialLoggedIn) {
        // The dialog receives the current value of showErrorDialog, so its visibility follows the
        // flag set by the effect above.
        ErrorDialog(
            errorText,
            okClicked,
            viewModel.showErrorDialog.value
        )
    } else {
        showSnackBar(
            errorText,
            SnackbarDuration.Short,
            "failed"
        )
        // Reset the state
        viewModel.resetApiState()
        viewModel.errorState.value = null
    }
}

/**
 * Shows the password rules for the text currently in the field, inside large horizontal padding.
 * RenderRules gets the raw string on each recomposition.
 */
@Composable
fun InputDescription(password: InputWrapper) {
    Box(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.padding_large),
            end = dimensionResource(id = R.dimen.padding_large)
        )
    ) {
        RenderRules(password.value)
    }
}

/**
 * Builds the single password input. Its labels, descriptions and test tags come from resource
 * strings joined or suffixed by AutomationStrings. The Boolean parameter named isSocialLoggedIn
 * chooses both the trailing icon and whether the text is masked. ResetPasswordScreen passes the
 * view model's password-visibility value into it.
 */
@Composable
fun PasswordField(
    currentPasswordRequester: FocusRequester,
    password: InputWrapper,
    viewModel: LoginViewModel,
    isSocialLoggedIn: Boolean,
    showEditableFields: Boolean
) {
    val newPasswordHint = AutomationStrings.joinWithUnderscore(
        stringResource(
            R.string._778
        )
    )
    val newPasswordLabel = AutomationStrings.joinWithUnderscore(
        stringResource(
            R.string._779
        )
    )
    val newPasswordDesc = AutomationStrings.appendSuffix(
        stringResource(R.string._787),
        stringResource(R.string._1006)
    )
    val currentPasswordHint = AutomationStrings.joinWithUnderscore(
        stringResource(
            R.string._1192
        )
    )
    val currentPasswordDesc = AutomationStrings.appendSuffix(
        stringResource(R.string._1193),
        stringResource(R.string._1006)
    )
    val currentPasswordLabel = AutomationStrings.joinWithUnderscore(
        stringResource(
            R.string._1334
        )
    )
    val currentPasswordDescription = AutomationStrings.appendSuffix(
        stringResource(R.string._1335),
        stringResource(R.string._1006)
    )

    // The password field gets its own text toolbar
    CompositionLocalProvider(LocalTextToolbar provides PasswordTextToolbar) {
        // The focus requester lets ResetPasswordScreen move focus here when a USER_NAME event
        // arrives. Every focus change is reported to the view model through focusChanged.
        val modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = dimensionResource(id = R.dimen.padding_large))
            .focusRequester(currentPasswordRequester)
            .semantics { contentDescription = newPasswordHint }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string._750),
                    stringResource(R.string.text_field_automation)
                )
            )
            .onFocusChanged {
                viewModel.focusChanged(
                    it
                )
            }
        // When the flag is true, the field shows the "shown" icon and applies no masking. When it
        // is false, the field shows the "hidden" icon and uses PasswordVisualTransformation.
        val trailingIcon = if (isSocialLoggedIn) {
            painterResource(id = R.drawable.ic_password_shown)
        } else {
            painterResource(id = R.drawable.ic_password_hidden)
        }
        // Typing, trailing-icon taps, clearing and the IME Done action all go to the view model,
        // which owns the text. The label switches with showEditableFields, and 26 is passed as
        // maxLength.
        TextField(
            TextFieldConfig(
                modifier = modifier,
                inputWrapper = password,
                label = if (showEditableFields) R.string.password_label_alt else R.string.password_label,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                visualTransformation = if (isSocialLoggedIn) VisualTransformation.None else PasswordVisualTransformation(),
                onValueChange = viewModel::onPasswordEntered,
                onTrailingIconClick = viewModel::togglePassVisibility,
                onClear = { viewModel.clearPassword() },
                trailingIcon = trailingIcon,
                maxLength = 26,
                onImeAction = viewModel::onPasswordImeActionClick,
                testTag = newPasswordLabel,
                trailingIconTestTag = if (isSocialLoggedIn) currentPasswordHint else currentPasswordLabel,
                errorText = stringResource(R.string.password_field_message),
                contentDescription = newPasswordDesc,
                supportingText = stringResource(R.string.password_field_note),
                trailingIconContentDescription = if (isSocialLoggedIn) currentPasswordDesc else currentPasswordDescription
            ),
            true
        )
    }
}

/**
 * Action row below the field. The button first resets the view model's API state and then runs
 * onEditPwdClick, so the state that HandleApiState observes is empty before the edit callback
 * starts. The back link sits in a padded, full-width box under the button.
 */
@Composable
fun PasswordScreen(
    navController: NavController,
    onEditPwdClick: () -> Unit,
    viewModel: LoginViewModel
) {

    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.padding_large),
            vertical = dimensionResource(id = R.dimen.padding_vertical)
        )
    ) {
        Box {
            ActionButton(
                onClick = {
                    viewModel.resetApiState()
                    onEditPwdClick()
                },
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
        Box(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.padding_top))
                .fillMaxWidth(1f)
        ) {
            TopBar(navController = navController, modifier = Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
fun ResetPasswordScreen(
    navController: NavController,
    onEditPwdClick: () -> Unit,
    viewModel: LoginViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    source: SourceScreenName,
    showEditableFields: Boolean
) {
    // Social login is inferred only from the source screen. That flag chooses the header title and
    // how HandleApiState treats a successful reset.
    val isSocialLoggedIn = SourceScreenName.SOCIAL_LOGIN == source
    // Calls ResetPasswordUpdate once, when the screen enters composition. The empty onDispose
    // means nothing is undone when the screen leaves.
    DisposableEffect(Unit) {
        ResetPasswordUpdate(isSocialLoggedIn)
        onDispose { }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isPasswordVisible = viewModel.isPasswordVisible.value
    val imeVisible = rememberImeVisibleState()
    val localConfiguration = LocalConfiguration.current
    // Remembered per events flow and lifecycle owner, so the lifecycle-aware wrapper is not
    // rebuilt on every recomposition. flowWithLifecycle collects only while the lifecycle is at
    // least STARTED, which is its default.
    val events = remember(viewModel.events, lifecycleOwner) {
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val userIdInput = viewModel.userIdInput.collectAsState()
    val passwordInput = viewModel.passwordInput.collectAsState()
    val currentPasswordRequester = remember { FocusRequester() }
    val loginState = viewModel.loginState.value
    val uiState = viewModel.uiState.value
    val context = LocalContext.current

    BackHandler { navController.popBackStack() }

    // These one-shot effects clear the API state, error state and success flag left in the shared
    // view model. This keeps HandleApiState from acting on an old result when the screen is
    // entered.
    LaunchedEffect(Unit) {
        viewModel.resetApiState()
    }
    LaunchedEffect(Unit) {
        viewModel.errorState.value = null
    }
    LaunchedEffect(Unit) {
        viewModel.passwordResetSuccess.value = false
    }
    LaunchedEffect(Unit) {
        // Each emitted field key drives focus. USER_NAME focuses the password field through its
        // requester. Any other key clears focus and hides the keyboard, and the safe call allows
        // the keyboard controller to be null.
        events.collect { field ->
            when (field) {
                FormField.USER_NAME -> currentPasswordRequester.requestFocus()
                else -> {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }
        }
    }

    AppScaffold(
        topBar = {
            ResetPasswordContent(navController, isSocialLoggedIn)
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // isPasswordVisible is passed into the parameter named isSocialLoggedIn, so that
                // parameter controls masking and the icon.
                PasswordField(
                    currentPasswordRequester,
                    passwordInput.value,
                    viewModel,
                    isPasswordVisible,
                    showEditableFields
                )
                // The rule list is hidden only when the keyboard is up in landscape. Portrait with
                // the keyboard shown still shows it, and landscape without the keyboard shows it
                // too.
                if (!imeVisible.value || localConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    InputDescription(password = passwordInput.value)
                }
                // Focus is cleared before onEditPwdClick runs, so the field has already lost focus
                // when the callback starts.
                PasswordScreen(
                    navController = navController,
                    onEditPwdClick = {
                        focusManager.clearFocus()
                        onEditPwdClick()
                    },
                    viewModel = viewModel
                )
            }

            HandleLoginState(
                loginState = loginState,
                showSnackBar = showSnackBar,
                navController = navController,
                context = context,
                viewModel = viewModel
            )
            HandleApiState(
                apiState = uiState,
                showSnackBar = showSnackBar,
                context = context,
                viewModel = viewModel,
                resetPassword = userIdInput.value,
                isSocialLoggedIn = isSocialLoggedIn,
                showEditableFields = showEditableFields
            )
        }
    )
}

/**
 * Reacts to login state. While it is loading, a dialog is shown whose dismiss callback does
 * nothing. An error code hands the whole state to onErrorCode. A response without an errorResponse
 * shows the success snackbar and pops back.
 */
@Composable
fun HandleLoginState(
    loginState: LoginState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    context: Context,
    viewModel: LoginViewModel
) {
    if (loginState.loading) {
        LoadingDialog(onDismissRequest = {})
    }

    loginState.errorCode?.let {
        // Keyed on Unit, this runs once while the branch stays in composition. If errorCode turns
        // null and then back to a value, the effect leaves and re-enters composition, so it runs
        // again.
        LaunchedEffect(Unit) {
            viewModel.onErrorCode(
                loginState,
                navController,
                context,
                showSnackBar = showSnackBar
            )
        }
    }

    val success = stringResource(R.string.profile_update_dlg_header)
    // Success means a response exists and its errorResponse is null. The snackbar and the pop
    // happen in the same effect, in that order.
    if (loginState.loginResponse != null && loginState.loginResponse?.errorResponse == null) {
        LaunchedEffect(Unit) {
            showSnackBar(success, SnackbarDuration.Short, "success")
            navController.popBackStack()
        }
    }
}

/**
 * Filled button with a forward arrow icon. Its visible text and its accessibility description both
 * come from _1326, and the description is that text joined with underscores.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val save = AutomationStrings.joinWithUnderscore(stringResource(R.string._1326))
    val changePassword = stringResource(R.string._1326)
    TypedButton(
        text = changePassword,
        modifier = modifier
            .semantics { contentDescription = save }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.action_button_tag),
                    stringResource(R.string.button_automation)
                )
            ),
        btnStyle = ButtonStyle.FILLED,
        onClick = onClick,
        icon = painterResource(id = R.drawable.ic_arrow_forward)
    )
}

/**
 * Chooses between loading, error and response handling for the reset request. An error is passed
 * to onApiError once. A missing response body resets the API state. Otherwise the response code
 * and error list decide between failure and success.
 */
@Composable
fun HandleApiState(
    apiState: ResetPasswordState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    viewModel: LoginViewModel,
    resetPassword: InputWrapper,
    isSocialLoggedIn: Boolean,
    showEditableFields: Boolean
) {
    val response: ForgotPasswordResponse? = apiState.apiResponse
    if (apiState.loading) {
        LoadingDialog(onDismissRequest = {})
    } else if (apiState.error) {
        LaunchedEffect(Unit) {
            viewModel.onApiError(
                isSocialLoggedIn,
                apiState
            )
        }
    } else {
        val resetResponse = response?.response
        if (resetResponse == null) {
            viewModel.resetApiState()
        } else {
            val responseCode = response.responseCode
            // A response counts as successful only when responseCode is exactly 0 and errors is
            // empty. Code 0 with one error entry still fails, and a null code fails even with no
            // errors.
            if (responseCode == null || responseCode != 0 || resetResponse.errors.isNotEmpty()) {
                val errorToObserve: Errors? =
                    resetResponse.errors.firstOrNull()
                val error =
                    PasswordErrorState(errorCode = errorToObserve?.code ?: "-1", shouldShowDialog = true)
                viewModel.errorState.value = error
            } else {
                // On success, the current user's id is taken from the user id input before the
                // flow branches.
                AppConfig.currentUser.userId = viewModel.userIdInput.value.value
                // Social login shows the success snackbar, logs the event and calls onSuccess. The
                // normal path only sets passwordResetSuccess to true.
                if (isSocialLoggedIn) {
                    showSnackBar(
                        stringResource(R.string._814),
                        SnackbarDuration.Short,
                        "success"
                    )
                    DeliveryAlertFormatter.log("Social Login Reset Password Success").end()
                    viewModel.onSuccess()
                } else {
                    viewModel.passwordResetSuccess.value = true
                }

                // The API state is reset after both success paths, once the result has been
                // handled.
                viewModel.resetApiState()
            }
        }
    }
}
