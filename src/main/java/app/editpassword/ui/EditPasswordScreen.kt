/*
 * Builds the Compose screen for changing a password, along with the dialogs and snackbars that
 * report the result. EditPasswordScreen reads field values, visibility flags and request states
 * from CommPrefsSearchViewModel. It then shows either a status screen or a scrolling form of
 * password fields, and every edit, clear, toggle and focus change in that form flows back into the
 * same view model. A focus-event flow from the view model moves focus between the fields through
 * shared FocusRequesters, or clears focus and hides the keyboard. Submitting clears focus, scrolls
 * to the top and calls the caller's onEditPwdClick, while HandleEditPasswordState and
 * HandleTempPasswordState, composed on every pass, turn request states into loading dialogs,
 * snackbars and setTempPassword calls.
 */
package app.editpassword.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import buttons.ButtonStyle as ButtonType
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.profile.editpassword.model.EditPwdResponseModel
import com.galberio.mobile.android.profile.editpassword.model.ErrorResponse
import com.galberio.mobile.android.util.SourceScreenName
import app.ui.AppScaffold
import app.ui.AppButton as ButtonComposables
import app.ui.ErrorDialogButtons
import app.ui.LoadingDialog
import components.StatusScreen
import app.ui.TextField
import dialogs.ShowErrorDialog
import kotlinx.coroutines.launch
import app.support.Logger2 as AppLog
import app.userlogin.flow.LoginViewModel
import androidx.navigation.NavHostController
import app.ui.theme2.AppColors
import app.talvetra.RenderRules
import app.profile.editpassword.EditPwdState
import state.PasswordField
import app.profile.editpassword.TempPwdState
import app.support.joinWithUnderscore as tagWithSuffix
import app.support.joinWithUnderscore as toTag
import theme.isDarkTheme
import app.ui.textinput.PasswordTextToolbar as EmptyTextToolbar
import app.editpassword.CommPrefsSearchViewModel

/**
 * Draws a centered, underlined text styled as a link and exposed to accessibility with the Button
 * role; a tap calls onForgotPasswordClick on the passed LoginViewModel with the nav controller.
 * The link color switches on the dark theme check.
 */
@Composable
fun EditPasswordButton(
    navController: NavHostController,
    modifier: Modifier,
    viewModel: LoginViewModel,
) {
    Text(
        text = stringResource(2131821261),
        modifier = modifier
            .padding(top = dimensionResource(2131165379), bottom = dimensionResource(2131165381))
            .fillMaxWidth()
            .clickable(role = Role.Button) { viewModel.onForgotPasswordClick(navController) }
            .testTag(tagWithSuffix(stringResource(2131821264), stringResource(2131826242))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.linkDark else AppColors.link,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        ),
    )
}

/**
 * Shows a status screen whose title, message and button label come from one of two string sets
 * chosen by isSuccess; all three lookups use the same flag, so the texts never mix sets. The
 * button pops the back stack, and under the dark theme a full-width divider is drawn below the
 * status screen.
 */
@Composable
fun EditPasswordSuccess(navController: NavHostController, isSuccess: Boolean) {
    val title = stringResource(if (isSuccess) 2131822671 else 2131824303)
    val message = stringResource(if (isSuccess) 2131822672 else 2131824286)
    val buttonText = stringResource(if (isSuccess) 2131822670 else 2131824287)
    Column {
        StatusScreen(
            screenTag = toTag(stringResource(2131821146)),
            message = message,
            icon = painterResource(2131231331),
            title = title,
            onButtonClick = { navController.popBackStack() },
            buttonText = buttonText,
            buttonTag = stringResource(2131821144),
        )
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.divider,
            )
        }
    }
}

/**
 * Renders the current-password input and forwards every user action to the view model: text
 * changes to onPasswordEntered, the clear icon to clearPassword, the eye icon to
 * togglePassVisibility and the Done key to onPasswordImeActionClick. The single
 * isShowCurrentPasswordIcon flag switches the masking, the trailing icon, its test tag and its
 * content description together, so they always agree; when true the text is shown unmasked.
 */
@Composable
fun CurrentPasswordField(
    currentPasswordRequester: FocusRequester,
    password: InputWrapper,
    viewModel: CommPrefsSearchViewModel,
    isShowCurrentPasswordIcon: Boolean,
) {
    val fieldTag = toTag(stringResource(2131821838))
    val errorTag = tagWithSuffix(stringResource(2131821837), stringResource(2131826252))
    val visibleIconTag = toTag(stringResource(2131823375))
    val visibleIconDescription = tagWithSuffix(stringResource(2131823374), stringResource(2131826252))
    val hiddenIconTag = toTag(stringResource(2131825974))
    val hiddenIconDescription = tagWithSuffix(stringResource(2131825973), stringResource(2131826252))
    // Password fields get no copy/paste toolbar
    CompositionLocalProvider(LocalTextToolbar provides EmptyTextToolbar) {
        // Attaching the screen's FocusRequester lets CURRENT focus events move the cursor into
        // this field, and onFocusChanged reports every gain and loss of focus, including the loss
        // caused when submit clears focus.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165390))
            .focusRequester(currentPasswordRequester)
            .testTag(tagWithSuffix(stringResource(2131822240), stringResource(2131826271)))
            .onFocusChanged { viewModel.onPasswordFocusChanged(it.isFocused) }
        // All three password fields use ImeAction.Done and send that key to the same
        // onPasswordImeActionClick handler.
        TextField(
            config = TextFieldConfig(
                modifier = modifier,
                inputWrapper = password,
                labelResId = 2131822237,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                visualTransformation = if (isShowCurrentPasswordIcon) VisualTransformation.None else PasswordVisualTransformation(),
                onValueChange = { viewModel.onPasswordEntered(it) },
                onTrailingIconClicked = viewModel::togglePassVisibility,
                onClearIconClicked = { viewModel.clearPassword() },
                trailingIcon = if (isShowCurrentPasswordIcon) painterResource(2131231456) else painterResource(2131231459),
                onImeAction = viewModel::onPasswordImeActionClick,
                testTag = fieldTag,
                showHidepwdIconTestTag = if (isShowCurrentPasswordIcon) visibleIconTag else hiddenIconTag,
                errorMessageTestTag = errorTag,
                showHidepwdIconCntDesc = if (isShowCurrentPasswordIcon) visibleIconDescription else hiddenIconDescription,
            ),
        )
    }
}

/**
 * Renders the new-password input with the same structure as the current-password field, but wired
 * to onNewPasswordEntered, clearNewPassword, newPwdTogglePassVisibility and
 * onNewPasswordFocusChanged. Its value is also what PasswordErrorMessage renders the rules for.
 */
@Composable
fun NewPasswordField(
    newPasswordRequester: FocusRequester,
    password: InputWrapper,
    viewModel: CommPrefsSearchViewModel,
    isShowNewPasswordIcon: Boolean,
) {
    val testTag = tagWithSuffix(stringResource(2131824311), stringResource(2131826271))
    val fieldTag = toTag(stringResource(2131821774))
    val errorTag = tagWithSuffix(stringResource(2131821840), stringResource(2131826252))
    val visibleIconTag = toTag(stringResource(2131823377))
    val visibleIconDescription = tagWithSuffix(stringResource(2131821840), stringResource(2131826252))
    val hiddenIconTag = toTag(stringResource(2131825963))
    val hiddenIconDescription = tagWithSuffix(stringResource(2131825975), stringResource(2131826252))
    // Password fields get no copy/paste toolbar
    CompositionLocalProvider(LocalTextToolbar provides EmptyTextToolbar) {
        // This requester and focus callback tie the field to NEW focus events and to the view
        // model's focus tracking for the new password.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .focusRequester(newPasswordRequester)
            .testTag(testTag)
            .onFocusChanged { viewModel.onNewPasswordFocusChanged(it.isFocused) }
        TextField(
            config = TextFieldConfig(
                modifier = modifier,
                inputWrapper = password,
                labelResId = 2131824284,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                visualTransformation = if (isShowNewPasswordIcon) VisualTransformation.None else PasswordVisualTransformation(),
                onValueChange = { viewModel.onNewPasswordEntered(it) },
                onTrailingIconClicked = viewModel::newPwdTogglePassVisibility,
                onClearIconClicked = { viewModel.clearNewPassword() },
                trailingIcon = if (isShowNewPasswordIcon) painterResource(2131231456) else painterResource(2131231459),
                onImeAction = viewModel::onPasswordImeActionClick,
                testTag = fieldTag,
                showHidepwdIconTestTag = if (isShowNewPasswordIcon) visibleIconTag else hiddenIconTag,
                errorMessageTestTag = errorTag,
                showHidepwdIconCntDesc = if (isShowNewPasswordIcon) visibleIconDescription else hiddenIconDescription,
            ),
        )
    }
}

/**
 * Renders the confirmation input with the same structure, forwarding to onConfirmPasswordEntered,
 * clearConfirmPassword, confirmTogglePassVisibility and onConfirmPasswordFocusChanged;
 * isShowConfirmPasswordIcon again drives masking, icon and both tags together.
 */
@Composable
fun ConfirmPasswordField(
    confirmPasswordRequester: FocusRequester,
    password: InputWrapper,
    viewModel: CommPrefsSearchViewModel,
    isShowConfirmPasswordIcon: Boolean,
) {
    val testTag = tagWithSuffix(stringResource(2131822086), stringResource(2131826271))
    val fieldTag = toTag(stringResource(2131821738))
    val errorTag = tagWithSuffix(stringResource(2131821836), stringResource(2131826252))
    val visibleIconTag = toTag(stringResource(2131823364))
    val visibleIconDescription = tagWithSuffix(stringResource(2131823373), stringResource(2131826252))
    val hiddenIconTag = toTag(stringResource(2131825958))
    val hiddenIconDescription = tagWithSuffix(stringResource(2131825972), stringResource(2131826252))
    // Password fields get no copy/paste toolbar
    CompositionLocalProvider(LocalTextToolbar provides EmptyTextToolbar) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
            .focusRequester(confirmPasswordRequester)
            .testTag(testTag)
            .onFocusChanged { viewModel.onConfirmPasswordFocusChanged(it.isFocused) }
        TextField(
            config = TextFieldConfig(
                modifier = modifier,
                inputWrapper = password,
                labelResId = 2131822073,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                visualTransformation = if (isShowConfirmPasswordIcon) VisualTransformation.None else PasswordVisualTransformation(),
                onValueChange = { viewModel.onConfirmPasswordEntered(it) },
                onTrailingIconClicked = viewModel::confirmTogglePassVisibility,
                onClearIconClicked = { viewModel.clearConfirmPassword() },
                trailingIcon = if (isShowConfirmPasswordIcon) painterResource(2131231456) else painterResource(2131231459),
                onImeAction = viewModel::onPasswordImeActionClick,
                testTag = fieldTag,
                showHidepwdIconTestTag = if (isShowConfirmPasswordIcon) visibleIconTag else hiddenIconTag,
                errorMessageTestTag = errorTag,
                showHidepwdIconCntDesc = if (isShowConfirmPasswordIcon) visibleIconDescription else hiddenIconDescription,
            ),
        )
    }
}

/**
 * Shows RenderRules for the new password's current text only while the view model's errorVisible
 * value is true, animating it in and out; the rules are rendered from newPassword.value on each
 * pass.
 */
@Composable
fun PasswordErrorMessage(viewModel: CommPrefsSearchViewModel, newPassword: InputWrapper) {
    AnimatedVisibility(visible = viewModel.errorVisible.value) {
        Box {
            RenderRules(newPassword.value)
        }
    }
}

/**
 * Draws the filled submit button on every pass. The error dialog part appears only when isFilled
 * is true, which the screen takes from the view model's showFieldError flag. isError is the
 * screen's isSuccess flag, so the checks that involve the current password apply only when that
 * field is on screen.
 */
@Composable
fun EditPasswordSubmit(
    onClick: () -> Unit,
    isFilled: Boolean,
    viewModel: CommPrefsSearchViewModel,
    currentPassword: String,
    newPassword: String,
    confirmPassword: String,
    isError: Boolean,
) {
    val text = stringResource(2131825445)
    val modifier = Modifier.padding(top = dimensionResource(2131165274))
    ButtonComposables(
        text,
        modifier.testTag(tagWithSuffix(stringResource(2131825448), stringResource(2131826242))),
        ButtonType.FILLED,
        onClick,
        painterResource(2131231406),
    )
    if (isFilled) {
        // The branches are tried top to bottom and the first match wins. With isError false and
        // all three fields empty, the first three branches fail on isError and the fourth (new and
        // confirm empty) is chosen. With isError true, current filled, new filled and confirm
        // empty, only the last branch matches. When nothing is empty the message is the empty
        // string and the dialog is still composed with it.
        val errorMessage = when {
            isError && currentPassword.isEmpty() && newPassword.isEmpty() && confirmPassword.isEmpty() -> stringResource(2131822228)
            isError && currentPassword.isEmpty() && newPassword.isEmpty() -> stringResource(2131822229)
            isError && currentPassword.isEmpty() && confirmPassword.isEmpty() -> stringResource(2131822223)
            newPassword.isEmpty() && confirmPassword.isEmpty() -> stringResource(2131824268)
            isError && currentPassword.isEmpty() -> stringResource(2131822230)
            newPassword.isEmpty() -> stringResource(2131824285)
            confirmPassword.isEmpty() -> stringResource(2131822074)
            else -> ""
        }
        ErrorDialog(viewModel, errorMessage)
    }
}

/**
 * Builds the dialog's title, body, button and dialog test tags from string resources and passes
 * them, with the given message, to ErrorDialogButtons; confirming calls viewModel.clearError.
 */
@Composable
fun ErrorDialog(viewModel: CommPrefsSearchViewModel, errorMessage: String) {
    val titleTag = toTag(stringResource(2131824079))
    val bodyTag = tagWithSuffix(stringResource(2131826806), stringResource(2131826254))
    val buttonTag = toTag(stringResource(2131826796))
    val buttonDescription = tagWithSuffix(stringResource(2131826803), stringResource(2131826254))
    val emptyTag = toTag("")
    val dialogTag = tagWithSuffix(stringResource(2131826801), stringResource(2131826242))
    ErrorDialogButtons(
        stringResource(2131824079),
        errorMessage,
        titleTag,
        buttonTag,
        emptyTag,
        bodyTag,
        buttonDescription,
        dialogTag,
        onConfirm = { viewModel.clearError() },
    )
}

/**
 * Top-level screen. It reads plain state values, collects the StateFlows for the three field
 * values and the updated flag, and wires focus events to the three FocusRequesters. It then
 * composes either the status screen or the form, followed by the two request-state handlers.
 */
@Composable
fun EditPasswordScreen(
    navController: NavHostController,
    onEditPwdClick: () -> Unit,
    viewModel: CommPrefsSearchViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    sourceScreen: SourceScreenName?,
) {
    val context = LocalContext.current
    val editPwdState = viewModel.editPwdState.value
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val isCurrentPasswordVisible = viewModel.currentPasswordVisible.value
    val isNewPasswordVisible = viewModel.newPasswordVisible.value
    val isConfirmPasswordVisible = viewModel.confirmPasswordVisible.value
    val showFieldError = viewModel.showFieldError.value
    // collectAsState subscribes while the screen is composed, so a change in passwordUpdated
    // recomposes the screen and swaps the form for the status screen.
    val isPasswordUpdated by viewModel.passwordUpdated.collectAsState()
    // flowWithLifecycle stops collection while the lifecycle is below STARTED and restarts it
    // afterwards. remember, keyed on the flow and the owner, keeps the same wrapped flow across
    // recompositions instead of building a new one each pass.
    val focusEvents = remember(viewModel.focusEvents, lifecycleOwner) {
        viewModel.focusEvents.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val currentPassword by viewModel.currentPassword.collectAsState()
    // Each requester is remembered so the instance attached to a field's modifier is the same one
    // the focus collector calls on later passes.
    val currentPasswordRequester = remember { FocusRequester() }
    val newPassword by viewModel.newPassword.collectAsState()
    val newPasswordRequester = remember { FocusRequester() }
    val confirmPassword by viewModel.confirmPassword.collectAsState()
    val confirmPasswordRequester = remember { FocusRequester() }
    val rememberScrollState = rememberScrollState()
    val loginViewModel: LoginViewModel = hiltViewModel()
    // True only when sourceScreen equals EDIT_PASSWORD; null or any other value gives false. It
    // selects the status texts, reveals the current-password field and the link, and is passed to
    // the submit as isError.
    val isSuccess = sourceScreen == SourceScreenName.EDIT_PASSWORD
    val tempPwdState = viewModel.updateTempPwdState.value
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so LoginViewModel is told once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        loginViewModel.onEditPasswordScreenShown(isSuccess)
    }
    LaunchedEffect(Unit) {
        // CURRENT, NEW and CONFIRM move focus to the matching field; any other value clears focus
        // and hides the soft keyboard, skipping the hide when no keyboard controller is available.
        focusEvents.collect { field ->
            when (field) {
                PasswordField.CURRENT -> currentPasswordRequester.requestFocus()
                PasswordField.NEW -> newPasswordRequester.requestFocus()
                PasswordField.CONFIRM -> confirmPasswordRequester.requestFocus()
                else -> {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }
        }
    }
    AppScaffold(
        topBar = { EditPasswordTopBar(navController, isSuccess) },
    ) { paddingValues ->
        if (isPasswordUpdated) {
            // Once the updated flag is true the form is replaced entirely, so none of the field
            // composables or their focus callbacks stay composed.
            EditPasswordSuccess(navController, isSuccess)
        } else {
            // The column scrolls with the remembered scroll state that the submit handler animates
            // back to zero.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState),
            ) {
                if (isSuccess) {
                    CurrentPasswordField(currentPasswordRequester, currentPassword, viewModel, isCurrentPasswordVisible)
                }
                NewPasswordField(newPasswordRequester, newPassword, viewModel, isNewPasswordVisible)
                ConfirmPasswordField(confirmPasswordRequester, confirmPassword, viewModel, isConfirmPasswordVisible)
                PasswordErrorMessage(viewModel, newPassword)
                if (isSuccess) {
                    EditPasswordButton(navController, Modifier, loginViewModel)
                }
                // The click clears focus first so the fields report losing focus. It then starts
                // the scroll to the top in the screen's coroutine scope without waiting for it,
                // and calls onEditPwdClick right away.
                EditPasswordSubmit(
                    onClick = {
                        focusManager.clearFocus()
                        scope.launch { rememberScrollState.animateScrollTo(0) }
                        onEditPwdClick()
                    },
                    isFilled = showFieldError,
                    viewModel = viewModel,
                    currentPassword = currentPassword.value,
                    newPassword = newPassword.value,
                    confirmPassword = confirmPassword.value,
                    isError = isSuccess,
                )
            }
        }
        // The handlers sit outside the if/else, so loading dialogs and results still appear while
        // the status screen is displayed.
        HandleEditPasswordState(
            editPwdState = editPwdState,
            context = context,
            navController = navController,
            showSnackBar = showSnackBar,
            viewModel = viewModel,
        )
        HandleTempPasswordState(tempPwdState, viewModel)
    }
}

/**
 * Maps the edit-password request state onto the UI. The loading flag adds a loading dialog, which
 * can appear alongside a result branch. Each result branch runs in a LaunchedEffect keyed on Unit,
 * so it fires once when the branch enters composition. It does not fire again for later states
 * that take the same branch while it stays composed.
 */
@Composable
fun HandleEditPasswordState(
    editPwdState: EditPwdState,
    context: Context,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: CommPrefsSearchViewModel,
) {
    val editPwdResponse: EditPwdResponseModel? = editPwdState.editPwdResponse
    if (editPwdState.loading) {
        LoadingDialog {}
    }
    when {
        // An error code of "-1" is checked before the response, so it wins even when a response is
        // present, and shows the failure snackbar through showEditPasswordFailure.
        editPwdState.errorCode == "-1" -> {
            LaunchedEffect(Unit) {
                showEditPasswordFailure(showSnackBar, context, editPwdState)
            }
        }
        editPwdResponse != null -> {
            if (editPwdResponse.errorResponse != null) {
                LaunchedEffect(Unit) {
                    AppLog.d(" Password Update- Failure")
                    // Takes the code of the first error only; when the error list is missing or
                    // empty, the code is null, and setTempPassword receives it with true.
                    val code = editPwdState.editPwdResponse?.errorResponse?.errors?.firstOrNull()?.code
                    viewModel.setTempPassword(code, true)
                }
            } else {
                // A response without an error response counts as success and hands off to
                // showEditPasswordSuccess with the snackbar callback and nav controller.
                LaunchedEffect(Unit) {
                    showEditPasswordSuccess(showSnackBar, context, navController)
                }
            }
        }
    }
}

/**
 * Chooses between a modal error dialog and a short snackbar. When either flag is set, it shows
 * ShowErrorDialog with the view model's errorDialogFlag and the ok callback. Otherwise it calls
 * showSnackBar with the "failed" label and resets errorCode to null, both directly during
 * composition, so they repeat on each recomposition of that branch.
 */
@Composable
fun HandleSnackBar(
    viewModel: CommPrefsSearchViewModel,
    isErrorDialog: Boolean,
    errorText: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    forceErrorDialog: Boolean,
    okClicked: () -> Unit,
) {
    val showSnackbarBoolean = isErrorDialog || forceErrorDialog
    // Keyed on the combined flag, so the effect reruns when the flag flips; it only sets errorFlag
    // to true, and this function never sets it back to false.
    LaunchedEffect(showSnackbarBoolean) {
        if (showSnackbarBoolean) {
            viewModel.errorFlag.value = true
        }
    }
    if (showSnackbarBoolean) {
        ShowErrorDialog(viewModel.errorDialogFlag.value, errorText, okClicked)
    } else {
        showSnackBar(errorText, SnackbarDuration.Short, "failed")
        viewModel.errorCode.value = null
    }
}

/**
 * Maps the temporary-password request state onto the UI. The loading flag adds a loading dialog.
 * On isSuccess, the effect calls setTempPassword with the state's error code and false, then
 * resets tempPwdState. Otherwise, once a response is present, an error response leads to
 * setTempPassword with true, and its absence marks isTempPasswordUpdated.
 */
@Composable
fun HandleTempPasswordState(updateTempPwdState: TempPwdState, viewModel: CommPrefsSearchViewModel) {
    if (updateTempPwdState.loading) {
        LoadingDialog {}
    }
    if (updateTempPwdState.isSuccess) {
        LaunchedEffect(Unit) {
            AppLog.d("Temp Password - New Password Update- Failure")
            viewModel.setTempPassword(updateTempPwdState.errorCode, false)
            viewModel.tempPwdState.value = TempPwdState()
        }
    } else if (updateTempPwdState.updateTemporaryPasswordResponse != null) {
        val errorResponse: ErrorResponse? = updateTempPwdState.errorResponse
        if (errorResponse != null) {
            val errors: Errors? = errorResponse.errors?.firstOrNull()
            // Falls back to an empty string when there is no first error, where
            // HandleEditPasswordState passes null: an errors list of [] gives firstOrNull() null
            // and a code of "". This call runs directly during composition, not inside an effect.
            val code = errors?.code ?: ""
            viewModel.setTempPassword(code, true)
        } else {
            LaunchedEffect(Unit) {
                AppLog.d("Temp Password - New Password Update- Success")
                viewModel.isTempPasswordUpdated.value = true
            }
        }
        // The reset to a fresh TempPwdState runs during composition after either branch, right
        // after the success effect is scheduled.
        viewModel.tempPwdState.value = TempPwdState()
    }
}
