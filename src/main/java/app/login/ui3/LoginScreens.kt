/*
 * Builds the Compose UI for the PIN verification step of login. It lays out a row of six
 * single-digit fields wired to PinRecoveryViewModel, plus the labels, links, buttons and footer
 * around them. Handler composables turn API state objects into a loading dialog, snackbars or
 * navigation. Each handler tests its state in a fixed order: loading first, then error, then
 * response data, so only the first matching branch is composed. One-shot work in those branches
 * sits in LaunchedEffect(Unit), which runs once each time the branch enters composition rather
 * than on every recomposition. The back press, the footer action and the reset-password error
 * branch all go through navigateToCreateProfile, whose Boolean chooses between navigating up and
 * opening the create-profile destination.
 */
@file:JvmName("LoginScreens")
package app.login.ui3

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn as i
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size as u
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.nav.Logger2
import buttons.ButtonStyle
import coil3.compose.b
import coil3.compose.c
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.VerifyPinState
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.util.SourceScreenName
import app.ui.AppButton as ActionButton
import app.ui.AppScaffold
import components.ConfirmDialog
import components.ContactOrSupport
import app.ui.LoadingDialog
import components.TextInputField
import app.resetpassword.ResetPasswordState as ForgotPasswordState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import app.userlogin.flow.PinRecoveryViewModel
import quatetor.ActivationCodeState
import quatetor.ValidateCodeState as CodeRequestState
import quatetor.SendTempEmailState
import app.login2.ForgotPasswordViewModel
import toggle.ToggleControl
import app.support.ErrorMessageTables
import resources.StringResources
import app.support.dpToSp

/**
 * Turns activation-code request state into UI. A null or blank errorMessage skips the second
 * branch. An errorResponse whose first error has no code does nothing at all. For example, with
 * loading false, errorMessage null, errorResponse null and responseStatus 204, the state is reset
 * and the success snackbar shows; with responseStatus 200 the state is only reset.
 */
@Composable
fun ActivationCodeResultHandler(
    activationCodeState: ActivationCodeState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    resetAPIState: () -> Unit,
) {
    // apiResponse may be null, and errorResponse is then null too, so that case reaches the else
    // branch.
    val apiResponse = activationCodeState.activationCodeResponse
    val errorResponse = apiResponse?.errorResponse

    when {
        // Checked first, so a pending request shows the dialog even while older error or response
        // data is still set.
        activationCodeState.loading -> LoadingDialog(onDismiss = {})

        !activationCodeState.errorMessage.isNullOrBlank() -> {
            // Only the reset runs for this case, once per entry into the branch; no message is
            // shown.
            LaunchedEffect(Unit) {
                resetAPIState()
            }
        }

        errorResponse != null -> {
            // The outer check proved errorResponse non-null, so apiResponse is non-null here as
            // well. Only the first error's code is used; an empty list or a null code leaves this
            // branch with no effect.
            val code = apiResponse.errorResponse?.errors?.firstOrNull()?.code
            if (code != null) {
                resetAPIState()
                // The third argument tags the snackbar as "failed"; the success path below passes
                // "success".
                showSnackBar(
                    ErrorMessageTables.getLocalizedErrorMessage(context, code),
                    SnackbarDuration.Short,
                    "failed"
                )
            }
        }

        else -> {
            // The reset runs whether or not any response exists.
            resetAPIState()
            // The status is read through a safe call, so a null response never matches and shows
            // no snackbar.
            if (apiResponse?.responseStatus == 204) {
                showSnackBar(
                    stringResource(R.string.pin_sent_successfully),
                    SnackbarDuration.Short,
                    "success"
                )
            }
        }
    }
}

/**
 * Shows a fixed header resource above the caller's label in one Column. mergeDescendants on the
 * column lets accessibility services treat both texts as a single node. Each Text gets a content
 * description built by StringResources.joinWithUnderscore from its own displayed string, and a
 * test tag built by joinWithSuffix from two resources.
 */
@Composable
fun MaskedPinLabel(label: String) {
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) { }
            .padding(top = dimensionResource(2131165390))
    ) {
        // The header resource is resolved twice, once for the description and once below for
        // display; both read the same id.
        val headerDescription = StringResources.joinWithUnderscore(stringResource(2131822714))
        val labelDescription = StringResources.joinWithUnderscore(label)
        val header = stringResource(2131822714)
        Text(
            text = header,
            modifier = Modifier
                .lanvoTroWhitelist()
                .semantics { contentDescription = headerDescription }
                .testTag(StringResources.joinWithSuffix(stringResource(2131822715), stringResource(2131826254))),
            style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.textColor)
        )
        // The label's line height converts with dpToSp the same dimension that pads the column's
        // top.
        Text(
            text = label,
            modifier = Modifier
                .lanvoTroMask()
                .padding(top = dimensionResource(2131165394))
                .semantics { contentDescription = labelDescription }
                .testTag(StringResources.joinWithSuffix(stringResource(2131822722), stringResource(2131826271))),
            style = MaterialTheme.typography.titleMedium.copy(lineHeight = dpToSp(dimensionResource(2131165390)))
        )
    }
}

/**
 * Gathers composition locals and view-model state, then hands them to ScreenContentLambda inside
 * AppScaffold, with LoginFooter as the top bar. enabled is passed as the third argument of
 * navigateToCreateProfile by both the back handler and the footer. When it is true, both navigate
 * up; when it is false, both open the create-profile screen.
 */
@Composable
fun VerifyPinScreen(
    pinViewModel: PinRecoveryViewModel,
    navController: NavController,
    resetPasswordViewModel: ForgotPasswordViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    label: String?,
    name: SourceScreenName?,
    isSocialLogin : Boolean,
    enabled: Boolean,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val state = rememberScrollState()
    // Held in remember so the float survives recomposition; it is passed down to the content.
    val offset = remember { mutableFloatStateOf(0f) }

    // ---- States ----
    val configuration = LocalConfiguration.current
    val resetPasswordState = resetPasswordViewModel.resetPasswordState.value

    val verifyPinAPIState = pinViewModel.verifyPinState.value
    val missingPinMessage = stringResource(R.string.missing_pin)
    // The enum constant is on the left, so a null name compares false and counts as non-social.
    val isSocial = SourceScreenName.SOCIAL_LOGIN == name
    val pinFieldState = pinViewModel.pinFieldState
    val requestState = resetPasswordViewModel.requestState
    val context = LocalContext.current
    val isBusy = pinViewModel.isBusy.value

    // Replaces the system back behaviour on this screen with the same navigation as the footer
    // action.
    BackHandler {
        navigateToCreateProfile(navController, coroutineScope, enabled)
    }

    // flowWithLifecycle collects the view-model events only while the lifecycle is at least
    // STARTED. Keying remember on the flow and the owner keeps the wrapped flow stable across
    // recompositions and rebuilds it only when either of them changes.
    val events = remember(pinViewModel.events, lifecycleOwner) {
        pinViewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle)
    }

    // Keyed on Unit, so onScreenShown runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        pinViewModel.onScreenShown()
    }

    AppScaffold(
        topBar = {
            LoginFooter(navController, coroutineScope, enabled)
        },
        content = {
            ScreenContentLambda(
                configuration = configuration,
                state = state,
                events = events,
                focusManager = focusManager,
                keyboardController = keyboardController,
                resetPasswordState = resetPasswordState,
                showSnackBar = showSnackBar,
                context = context,
                navController = navController,
                coroutineScope = coroutineScope,
                enabled = enabled,
                resetPasswordViewModel = resetPasswordViewModel,
                isBusy = isBusy,
                viewModel = pinViewModel,
                pinState = verifyPinAPIState,
                isSocial = isSocial,
                isSocialLogin = isSocialLogin,
                label = label,
                pinFieldState = pinFieldState,
                missingPinMessage = missingPinMessage,
                requestState = requestState,
                offset = offset
            )
        }
    )

    // Keyed on isSocial, so the analytics call reruns only when the flag changes, and it fires
    // only while the flag is true.
    LaunchedEffect(isSocial) {
        if (isSocial) PinVerificationAnalytics.socialLogin()
    }
}

/**
 * Fifth PIN cell. Every pinFieldN composable renders one TextInputField with a number keyboard.
 * The cell is sized by u (aliased size) with one dimension used for both width and height, and
 * gets a minimum height through i (aliased heightIn). It attaches its own FocusRequester and
 * forwards focus, text and IME events to the matching onPinN handlers on the view model.
 */
@Composable
fun pinField5(
    pin5: InputWrapper,
    viewModel: PinRecoveryViewModel,
    pin5FocusRequester: FocusRequester,
    pin6FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope,
) {
    val pinLabel = StringResources.joinWithUnderscore(stringResource(R.string.location_auth_fifth_pin))
    TextInputField(
        modifier = Modifier
            .b()
            .u(dimensionResource(2131165955), dimensionResource(2131165955))
            .i(dimensionResource(2131165957))
            .focusRequester(pin5FocusRequester)
            .onFocusChanged { viewModel.onPin5FocusChanged(it) }
            .semantics { contentDescription = pinLabel }
            .testTag(StringResources.joinWithSuffix(stringResource(2131824876), stringResource(2131826272))),
        input = pin5,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        onValueChange = { viewModel.onPin5Changed(it) },
        onImeAction = { viewModel.onPin5ImeActionClick() }
    )
}

/**
 * Fourth PIN cell, laid out and wired like the fifth, with the onPin4 handlers and its own test
 * tag resource.
 */
@Composable
fun pinField4(
    pin4: InputWrapper,
    viewModel: PinRecoveryViewModel,
    pin4FocusRequester: FocusRequester,
    pin5FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope,
) {
    val pinLabel = StringResources.joinWithUnderscore(stringResource(R.string.location_auth_fourth_pin))
    TextInputField(
        modifier = Modifier
            .b()
            .u(dimensionResource(2131165955), dimensionResource(2131165955))
            .i(dimensionResource(2131165957))
            .focusRequester(pin4FocusRequester)
            .onFocusChanged { viewModel.onPin4FocusChanged(it) }
            .semantics { contentDescription = pinLabel }
            .testTag(StringResources.joinWithSuffix(stringResource(2131824873), stringResource(2131826272))),
        input = pin4,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        onValueChange = { viewModel.onPin4Changed(it) },
        onImeAction = { viewModel.onPin4ImeActionClick() }
    )
}

/**
 * First PIN cell, laid out and wired like the others, with the onPin1 handlers and its own test
 * tag resource.
 */
@Composable
fun pinField1(
    pin1: InputWrapper,
    viewModel: PinRecoveryViewModel,
    pin1FocusRequester: FocusRequester,
    pin2FocusRequester: FocusRequester,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope,
) {
    val pinLabel = StringResources.joinWithUnderscore(stringResource(R.string.location_auth_first_pin))
    TextInputField(
        modifier = Modifier
            .b()
            .u(dimensionResource(2131165955), dimensionResource(2131165955))
            .i(dimensionResource(2131165957))
            .focusRequester(pin1FocusRequester)
            .onFocusChanged { viewModel.onPin1FocusChanged(it) }
            .semantics { contentDescription = pinLabel }
            .testTag(StringResources.joinWithSuffix(stringResource(2131824864), stringResource(2131826272))),
        input = pin1,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        onValueChange = { viewModel.onPin1Changed(it) },
        onImeAction = { viewModel.onPin1ImeActionClick() }
    )
}

/**
 * Last PIN cell. It takes only its own input and requester, and its keyboard shows Done instead of
 * Next; onPin6ImeActionClick receives that action.
 */
@Composable
fun pinField6(
    pin6: InputWrapper,
    viewModel: PinRecoveryViewModel,
    pin6FocusRequester: FocusRequester,
    coroutineScope: CoroutineScope,
) {
    val pinLabel = StringResources.joinWithUnderscore(stringResource(R.string.location_auth_sixth_pin))
    TextInputField(
        modifier = Modifier
            .b()
            .u(dimensionResource(2131165955), dimensionResource(2131165955))
            .i(dimensionResource(2131165957))
            .focusRequester(pin6FocusRequester)
            .onFocusChanged { viewModel.onPin6FocusChanged(it) }
            .semantics { contentDescription = pinLabel }
            .testTag(StringResources.joinWithSuffix(stringResource(2131824879), stringResource(2131826272))),
        input = pin6,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        onValueChange = { viewModel.onPin6Changed(it) },
        onImeAction = { viewModel.onPin6ImeActionClick() }
    )
}

/**
 * Third PIN cell, laid out and wired like the others, with the onPin3 handlers.
 */
@Composable
fun pinField3(
    pin3: InputWrapper,
    viewModel: PinRecoveryViewModel,
    pin3FocusRequester: FocusRequester,
    pin4FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope,
) {
    val pinLabel = StringResources.joinWithUnderscore(stringResource(R.string.location_auth_third_pin))
    TextInputField(
        modifier = Modifier
            .b()
            .u(dimensionResource(2131165955), dimensionResource(2131165955))
            .i(dimensionResource(2131165957))
            .focusRequester(pin3FocusRequester)
            .onFocusChanged { viewModel.onPin3FocusChanged(it) }
            .semantics { contentDescription = pinLabel }
            .testTag(StringResources.joinWithSuffix(stringResource(2131824870), stringResource(2131826272))),
        input = pin3,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        onValueChange = { viewModel.onPin3Changed(it) },
        onImeAction = { viewModel.onPin3ImeActionClick() }
    )
}

/**
 * Second PIN cell, laid out and wired like the others, with the onPin2 handlers.
 */
@Composable
fun pinField2(
    pin2: InputWrapper,
    viewModel: PinRecoveryViewModel,
    pin2FocusRequester: FocusRequester,
    pin3FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope,
) {
    val pinLabel = StringResources.joinWithUnderscore(stringResource(R.string.location_auth_second_pin))
    TextInputField(
        modifier = Modifier
            .b()
            .u(dimensionResource(2131165955), dimensionResource(2131165955))
            .i(dimensionResource(2131165957))
            .focusRequester(pin2FocusRequester)
            .onFocusChanged { viewModel.onPin2FocusChanged(it) }
            .semantics { contentDescription = pinLabel }
            .testTag(StringResources.joinWithSuffix(stringResource(2131824867), stringResource(2131826272))),
        input = pin2,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        onValueChange = { viewModel.onPin2Changed(it) },
        onImeAction = { viewModel.onPin2ImeActionClick() }
    )
}

/**
 * Lays out the six PIN cells spread across the full width. It collects the six pin flows from the
 * view model, so each typed digit recomposes the row. Cells one to five each receive their own
 * requester first and the next cell's requester second; cell six receives only its own.
 */
@Composable
fun PinInputRow(
    viewModel: PinRecoveryViewModel,
    focus1: FocusRequester,
    focus2: FocusRequester,
    focus3: FocusRequester,
    focus4: FocusRequester,
    focus5: FocusRequester,
    focus6: FocusRequester,
    coroutineScope: CoroutineScope
) {
    // No initial value is passed to collectAsState, so these are StateFlows and the first frame
    // shows their current values.
    val pin1 by viewModel.pin1.collectAsState()
    val pin2 by viewModel.pin2.collectAsState()
    val pin3 by viewModel.pin3.collectAsState()
    val pin4 by viewModel.pin4.collectAsState()
    val pin5 by viewModel.pin5.collectAsState()
    val pin6 by viewModel.pin6.collectAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165390)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Argument order is: own input, view model, own requester, next requester, then the other
        // five inputs in ascending order, skipping its own, then the scope.
        pinField1(pin1, viewModel, focus1, focus2, pin2, pin3, pin4, pin5, pin6, coroutineScope)
        pinField2(pin2, viewModel, focus2, focus3, pin1, pin3, pin4, pin5, pin6, coroutineScope)
        pinField3(pin3, viewModel, focus3, focus4, pin1, pin2, pin4, pin5, pin6, coroutineScope)
        pinField4(pin4, viewModel, focus4, focus5, pin1, pin2, pin3, pin5, pin6, coroutineScope)
        pinField5(pin5, viewModel, focus5, focus6, pin1, pin2, pin3, pin4, pin6, coroutineScope)
        pinField6(pin6, viewModel, focus6, coroutineScope)
    }
}

/**
 * Shows the help-link string with a content description derived from the same string. It has no
 * click handler.
 */
@Composable
fun HelpTextLink() {
    val description = StringResources.joinWithUnderscore(stringResource(R.string.need_help_link))
    Text(
        text = stringResource(R.string.need_help_link),
        modifier = Modifier
            .padding(top = dimensionResource(2131165436))
            .semantics { contentDescription = description }
            .testTag(StringResources.joinWithSuffix(stringResource(2131822722), stringResource(2131826254)))
    )
}

/**
 * Serves as the top bar of VerifyPinScreen. It shows a ContactOrSupport entry with a back-arrow
 * icon whose click runs the same navigation as the back handler. Every string and the icon are
 * resolved before the call, because composable lookups cannot run inside onClick. A divider is
 * added below only when ToggleControl.isEnabled() is true.
 */
@Composable
fun LoginFooter(
    navController: NavController,
    coroutineScope: CoroutineScope,
    enabled: Boolean,
) {
    Column(modifier = Modifier.c()) {
        val contactTitle = StringResources.joinWithUnderscore(stringResource(R.string.cancel))
        val icon = painterResource(R.drawable.ic_arrow_back)
        val actionLabel = stringResource(2131822842)
        val subtitle = stringResource(2131822845)
        val description = stringResource(2131824241)
        val actionDescription = stringResource(2131822846)
        ContactOrSupport(
            title = contactTitle,
            subtitle = subtitle,
            icon = icon,
            actionLabel = actionLabel,
            onClick = {
                navigateToCreateProfile(navController, coroutineScope, enabled)
            },
            description = description,
            actionDescription = actionDescription
        )
        if (ToggleControl.isEnabled()) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.divider
            )
        }
    }
}

/**
 * Renders a text label styled as an underlined, semibold link and made clickable. The caller's
 * modifier is extended rather than replaced, so the caller's own modifiers apply first. The link
 * colour switches on ToggleControl.isEnabled(), the same toggle that adds the footer divider.
 */
@Composable
fun PrimaryActionButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val description = StringResources.joinWithUnderscore(stringResource(2131825363))
    val label = stringResource(2131825363)
    Text(
        text = label,
        modifier = modifier
            .c()
            .padding(top = dimensionResource(2131165390))
            .clickable { onClick() }
            .semantics { contentDescription = description }
            .testTag(StringResources.joinWithSuffix(stringResource(2131825364), stringResource(2131826242))),
        color = if (ToggleControl.isEnabled()) AppColors.toggledLinkColor else AppColors.linkColor,
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.W600,
            textDecoration = TextDecoration.Underline,
            lineHeight = dpToSp(dimensionResource(2131165317))
        )
    )
}

/**
 * Turns reset-password state into UI. Only response codes 66 and 65 are acted on; any other code,
 * with loading and error both false, composes nothing. For example, with loading false, error
 * false, responseCode 66 and isVerified true, the pin-sent snackbar is shown and then onBack runs;
 * with isVerified false, the check-inbox message is shown instead.
 */
@Composable
fun ResetPasswordContent(
    resetPasswordState: ForgotPasswordState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    navController: NavController,
    coroutineScope: CoroutineScope,
    isVerified: Boolean,
    isLoading: Boolean,
    onBack: () -> Unit
) {
    val apiResponse = resetPasswordState.apiResponse

    when {
        resetPasswordState.loading -> {
            LoadingDialog(onDismiss = {

            })
        }

        resetPasswordState.error -> {
            LaunchedEffect(Unit) {
                // isLoading is passed as the third argument of navigateToCreateProfile, so true
                // navigates up and false opens the create-profile screen.
                navigateToCreateProfile(navController, coroutineScope, isLoading)
            }
        }

        apiResponse?.responseCode == 66 -> {
            // stringResource is composable and cannot be called inside the LaunchedEffect
            // coroutine, so the message is resolved here first.
            val message = stringResource(
                if (isVerified) R.string.pin_sent_successfully
                else R.string.verify_mail_link_sent_chk_inbox
            )
            LaunchedEffect(Unit) {
                showSnackBar(
                    message,
                    SnackbarDuration.Short,
                    "success"
                )
                // Runs after showSnackBar in the same coroutine, so the snackbar is requested
                // before leaving.
                onBack()
            }
        }

        apiResponse?.responseCode == 65 -> {
            LaunchedEffect(Unit) {
                showSnackBar(
                    context.getString(R.string.user_login_failed),
                    SnackbarDuration.Short,
                    "failed"
                )
            }
        }

    }
}


/**
 * Follows the same order as the other handlers. Loading shows the dialog, a non-blank errorMessage
 * runs showError once, and a non-null response runs onSuccess once. If none of these holds,
 * nothing is composed.
 */
@Composable
fun TempEmailContent(
    navController: NavController, tempEmailState: SendTempEmailState,
    showError: () -> Unit,
    onSuccess: () -> Unit
) {
    when {
        tempEmailState.loading -> {
            LoadingDialog(onDismiss = {

            })
        }

        !tempEmailState.errorMessage.isNullOrBlank() -> {
            LaunchedEffect(Unit) {
                showError()
            }
        }

        tempEmailState.sendTempEmailResponse != null -> {
            LaunchedEffect(Unit) {
                onSuccess()
            }
        }
    }
}

/**
 * Resolves every label and test tag up front and passes them to ConfirmDialog, with onClick as its
 * submit action. Each test tag joins an element resource with a suffix resource through
 * joinWithSuffix.
 */
@Composable
fun ContactSupportSection(
    onClick: () -> Unit,
    ) {

    val bodyLabel = StringResources.joinWithUnderscore(stringResource(2131824079))
    val cancelLabel = StringResources.joinWithUnderscore(stringResource(2131822075))
    val submitLabel = stringResource(2131825228)
    val submitBtnLabel = StringResources.joinWithUnderscore(submitLabel)
    val title = stringResource(2131822860)
    val titleTestTag = StringResources.joinWithSuffix(stringResource(2131822864), stringResource(2131826251))
    val bodyTestTag = StringResources.joinWithSuffix(stringResource(2131822864), stringResource(2131826271))
    val submitTestTag = StringResources.joinWithSuffix(stringResource(2131824475), stringResource(2131826242))

    ConfirmDialog(
        title = title,
        submitLabel = submitLabel,
        body = bodyLabel,
        submitBtnLabel = submitBtnLabel,
        cancelLabel = cancelLabel,
        titleTestTag = titleTestTag,
        bodyTestTag = bodyTestTag,
        submitTestTag = submitTestTag,
        onSubmit = onClick,
    )
}

/**
 * Filled ActionButton with the login label and a check icon; onClick is forwarded unchanged.
 */
@Composable
fun SubmitButton(
    onClick: () -> Unit
) {
    val contentDescription = StringResources.joinWithUnderscore("")
    val label = stringResource(R.string.login_button)
    ActionButton(
        text = label,
        modifier = Modifier
            .padding(top = dimensionResource(2131165390))
            .semantics { this.contentDescription = contentDescription }
            .testTag(StringResources.joinWithSuffix(stringResource(2131826235), stringResource(2131826242))),
        kind = ButtonStyle.FILLED,
        onClick = onClick,
        icon = painterResource(R.drawable.ic_check)
    )
}

/**
 * Turns activation-code validation state into UI. Loading shows the dialog, a non-blank
 * errorMessage is passed once to showError, and a non-null response runs onSuccess once.
 */
@Composable
fun ActivationCodeEffects(
    state: CodeRequestState,
    showError: (String) -> Unit,
    onSuccess: () -> Unit
) {
    when {
        state.loading -> {
            LoadingDialog(onDismiss = {})
        }

        !state.errorMessage.isNullOrBlank() -> {
            // Inside the effect errorMessage is read again from state, so the elvis supplies the
            // non-null String the callback's type requires.
            LaunchedEffect(Unit) { showError(state.errorMessage ?: "") }
        }

        state.response != null -> {
            LaunchedEffect(Unit) { onSuccess() }
        }
    }
}

/**
 * Turns PIN verification state into UI. An error pops the back stack, and a response carrying
 * errors logs and shows a failure snackbar. Code 9 hands off to pinVerifySuccessHandler, and code
 * 65 shows the login-failed snackbar. For example, if the first error's code is "20069", the
 * missing-pin string is shown; for any other code, the message comes from ErrorMessageTables.
 */
@Composable
fun VerifyPinEffects(
    verifyPinAPIState: VerifyPinState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    context: Context,
    coroutineScope: CoroutineScope,
    pinViewModel: PinRecoveryViewModel,
    isSocialLogin: Boolean,
    isBusy : Boolean,
    isResend: Boolean
) {
    when {
        verifyPinAPIState.loading -> {
            LoadingDialog(onDismiss = {

            })
        }

        verifyPinAPIState.error -> {
            LaunchedEffect(Unit) {
                // Pops one back-stack entry, once per entry into this branch.
                navController.popBackStack()
            }
        }

        // Checked before the response codes, so a response that carries errors is treated as a
        // failure whatever its code.
        !verifyPinAPIState.apiResponse?.response?.errors.isNullOrEmpty() -> {
            if (isSocialLogin) {
                // Logged during composition of this branch; the message text depends on
                // isSocialLogin.
                Logger2.log("Social Login Pin Verify Failure").send()
            } else {
                Logger2.log("Login Pin Verify Failure").send()
            }

            // get(0) relies on the branch condition having found the error list non-empty.
            val errorMessage =
                verifyPinAPIState.apiResponse?.response?.errors?.get(0)?.let { errorResponse ->
                    val code = errorResponse.code
                    if (code == "20069") { //missing pin
                        stringResource(R.string.missing_pin)
                    } else {
                        ErrorMessageTables.getLocalizedErrorMessage(context, code)
                    }
                }

            LaunchedEffect(Unit) {
                showSnackBar(errorMessage ?: "", SnackbarDuration.Short, "failed")
            }
        }


        verifyPinAPIState.apiResponse?.responseCode == 9 -> {
            // Resolved outside the effect because stringResource is composable.
            var strCreatePassword: String =
                stringResource(R.string.ss_create_pass_nav_title_login)
            LaunchedEffect(Unit) {
                pinVerifySuccessHandler(showSnackBar, strCreatePassword, isSocialLogin, navController, isResend)
            }
            // Replaces the view-model state with a newly built VerifyPinState during composition,
            // which makes the screen recompose against the new state.
            pinViewModel.verifyPinState.value = VerifyPinState()
        }

        verifyPinAPIState.apiResponse?.responseCode == 65 -> {
            // Resolved outside the effect for the same reason as the create-password title.
            val errorMessage: String = stringResource(R.string.user_login_failed)
            LaunchedEffect(Unit) {
                showSnackBar(errorMessage, SnackbarDuration.Short, "failed")
            }
        }
    }
}

/**
 * Sets hasBackAction to true when at least one of the six inputs holds text. For example, if all
 * six are empty it is false; if only pin4 holds "7" it is true.
 */
fun updatePinInputState(
    viewModel: PinRecoveryViewModel,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper
) {
    viewModel.hasBackAction = pin1.value.isNotEmpty() || pin2.value.isNotEmpty() ||
            pin3.value.isNotEmpty() || pin4.value.isNotEmpty() ||
            pin5.value.isNotEmpty() || pin6.value.isNotEmpty()
}

/**
 * Runs as a coroutine in the given scope rather than directly in the caller. A true flag calls
 * navigateUp; a false flag navigates to a new CreateProfileScreen destination with an empty
 * options block. Callers pass either enabled or isLoading as this flag.
 */
fun navigateToCreateProfile(
    navController: NavController, coroutineScope: CoroutineScope, isSocialLogin : Boolean
) {
    coroutineScope.launch {
        if (isSocialLogin) {
            navController.navigateUp()
        } else {
            val destination = LoginAndSignUpDestination.CreateProfileScreen()
            navController.navigate(destination) { }
        }
    }
}
