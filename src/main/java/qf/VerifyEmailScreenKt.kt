/*
 * Builds the Compose screen where a user types a six-digit emailed verification code, can ask for
 * the code to be sent again, and continues either into login or back to the account screen.
 * VerifyEmailScreen owns six FocusRequesters and one coroutine scope, hands them through pinRow to
 * the six per-digit fields, and collects the view model's ScreenEvent flow to move focus and show
 * or hide the keyboard. Each digit field reports its edit to VerifyEmailViewModel and then moves
 * focus to the next field, while the continue button passes the whole verify call to the view
 * model. The verify, resend and login states are read on each composition and routed through
 * handleVerifyResponse, resendEmailSection and handleLoginState. Those show an undismissable
 * loading dialog, error snackbars, or success snackbars followed by navigation, and run their side
 * effects inside LaunchedEffect blocks.
 */
package qf

import theme.isDarkTheme as isAppInDarkTheme
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.LoadingDialog
import components.PinTextField
import app.ui.TypedButton
import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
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
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.repository.ResendEmailVerificationState
import com.galberio.mobile.android.login.userlogin.repository.VerifyEmailState
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.Analytics
import app.support.ErrorMessageTables
import app.support.AnalyticsMapper.buildScreenViewParams as analyticsParams
import app.support.buildTestTag
import app.support.dpToSp
import app.support.sentenceCase
import app.signup3.ErrorIcon
import app.userlogin.flow.LoginViewModel
import buttons.ButtonStyle as ButtonType
import app.ui.theme2.AppColors.Companion.DarkThemeText as DarkThemeTextColor
import app.ui.theme2.AppColors.Companion.defaultText as DefaultTextColor
import app.ui.theme2.AppColors.Companion.DividerColor
import app.ui.theme2.AppColors.Companion.ErrorRed
import app.ui.theme2.AppColors.Companion.HeaderText as HeaderTextColor
import app.ui.theme2.AppColors.Companion.LinkText as LinkTextColor

/**
 * Shows the heading and the explanatory line above the PIN row; both texts get their accessibility
 * descriptions from fixed string resources, not from the title or message passed in.
 */
@Composable
fun showTitleAndMessage(title:String, message:String){
    Column(modifier= Modifier
        .padding(top = dimensionResource(id = 2131165390))) {
        // The descriptions are resolved here because stringResource is composable and cannot be
        // called inside the non-composable semantics lambdas below.
        val titleDescription = stringResource(id = 2131822749).sentenceCase()
        val messageDescription = stringResource(id = 2131822721).sentenceCase()
        Text(
            text = title,
            modifier = Modifier
                .semantics { contentDescription = titleDescription }
                .testTag(buildTestTag(stringResource(id = 2131822750), stringResource(id = 2131826254))),
            style = MaterialTheme.typography.titleMedium.copy(color = HeaderTextColor)
        )
        // The line height reuses the same dimension resource as the column's top padding,
        // converted with dpToSp so the text spacing follows that dimension.
        Text(
            text = message,
            modifier = k_2.b(
                Modifier
                    .padding(top = dimensionResource(id = 2131165394))
                    .semantics { contentDescription = messageDescription }
                    .testTag(buildTestTag(stringResource(id = 2131822722), stringResource(id = 2131826271)))
            ),
            style = MaterialTheme.typography.bodyLarge.copy(lineHeight = dpToSp(dimensionResource(id = 2131165390)))
        )
    }
}

/**
 * Surfaces the result of the login that verification triggers: a loading dialog while loading,
 * error handling when an error code is present, and a one-time success snackbar plus navigation
 * when a clean response arrives. Every branch is checked independently, so loading and error
 * output can appear in the same composition.
 */
@Composable
fun handleLoginState(
    loginState: LoginState,
    showSnackBar: (message: String,type:SnackbarDuration,screen:String) -> Unit,
    context:Context,
    userViewModel: LoginViewModel,
    navController: NavController,
) {

    // onDismiss does nothing, so the user cannot close the dialog; it goes away only when loading
    // turns false and recomposition drops this branch.
    if (loginState.loading){
            LoadingDialog(onDismiss = {})
        }

    // Resolved before the effect because the LaunchedEffect block is not composable and cannot
    // call stringResource itself.
    val loginSuccessMessage = stringResource(id = 2131823802)

    // handleLoginError is called on every composition in which the error code stays set, not just
    // once.
    if (loginState.errorCode!=null){
           handleLoginError(showSnackBar, context, loginState.errorCode, userViewModel = userViewModel)
        }


        // Success means a response exists and it carries no errorResponse; a null response, before
        // any login has run, skips this branch.
        if(loginState.loginResponse?.errorResponse==null && loginState.loginResponse!=null){
             // Keyed on Unit, so the snackbar and onLoginSuccess run once each time this branch
             // enters composition, and later recompositions while it stays composed do not repeat
             // them.
             LaunchedEffect(Unit) {
                showSnackBar(loginSuccessMessage,SnackbarDuration.Short,"success")
                userViewModel.onLoginSuccess(navController)
            }
        }


}






/**
 * Fifth digit box. It gets the other five values only so updateEditMode can work out whether any
 * box has content, and it gets pin6's requester so focus can move on.
 */
@Composable
fun pin5Field(
    pin5: InputWrapper,
    viewModel: VerifyEmailViewModel,
    pin5FocusRequester: FocusRequester,
    pin6FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = stringResource(id = R.string.fifth).sentenceCase()
    PinTextField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .heightIn(min = dimensionResource(id = 2131165957))
            .onFocusChanged { viewModel.onPinFocusChanged(5, it.isFocused) }
            .focusRequester(pin5FocusRequester)
            .semantics { contentDescription = pinDescription }
            .testTag(buildTestTag(stringResource(id = 2131824876), stringResource(id = 2131826272))),
        value = pin5,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        label = null,
        onValueChange = { newValue ->
            viewModel.inputChanged("pin5", newValue)
            updateEditMode(viewModel, pin1, pin2, pin3, pin4, pin5, pin6)
            // move on to the next digit once this one is filled
            if (newValue.isNotEmpty()) {
                // An empty new value, for example clearing the digit, leaves focus here, so
                // deleting does not jump forward. Typing "7" calls inputChanged("pin5", "7"),
                // recomputes edit mode, and then moves focus to pin6 in a coroutine that runs
                // after this callback returns.
                coroutineScope.launch {
                    pin5FocusRequester.freeFocus()
                    pin6FocusRequester.requestFocus()
                }
            }
        },
        onImeAction = {
            viewModel.onPin5ImeActionClick()
        },

        )
}

/**
 * Fourth digit box, built the same way as the others; a non-empty entry hands focus to the fifth
 * box.
 */
@Composable
fun pin4Field(
    pin4: InputWrapper,
    viewModel: VerifyEmailViewModel,
    pin4FocusRequester: FocusRequester,
    pin5FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = stringResource(id = R.string.fourth).sentenceCase()
    PinTextField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .heightIn(min = dimensionResource(id = 2131165957))
            .onFocusChanged { viewModel.onPinFocusChanged(4, it.isFocused) }
            .focusRequester(pin4FocusRequester)
            .semantics { contentDescription = pinDescription }
            .testTag(buildTestTag(stringResource(id = 2131824873), stringResource(id = 2131826272))),
        value = pin4,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        label = null,
        onValueChange = { newValue ->
            viewModel.inputChanged("pin4", newValue)
            updateEditMode(viewModel, pin1, pin2, pin3, pin4, pin5, pin6)
            if (newValue.isNotEmpty()) {
                // Launched on the screen's composition scope, so the focus change runs after
                // onValueChange has returned and is cancelled if the screen leaves composition.
                coroutineScope.launch {
                    pin4FocusRequester.freeFocus()
                    pin5FocusRequester.requestFocus()
                }
            }
        },
        onImeAction = {
            viewModel.onPin4ImeActionClick()
        }



    )
}


/**
 * Shows the invalid-PIN message row, with an error icon, only while the flag passed in is true.
 * Crossfade animates between the states it is given.
 */
@Composable
fun invalidPinError(invalidPinError:MutableState<Boolean>){
    Crossfade(
        targetState = invalidPinError,
        label = ""
    )
    { pinErrorState ->
        val invalidPinMessage = stringResource(id = R.string.validator_invalid_pin)
        if (invalidPinError.value) {
            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(id = 2131165390)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and the red colour follow the same flag, so the icon never appears
                // beside non-red text.
                if (pinErrorState.value) {
                    ErrorIcon()
                }
                val style = MaterialTheme.typography.bodyLarge
                val isError = pinErrorState.value
                val darkTheme = isAppInDarkTheme()
                // The error colour takes priority; the dark-theme or default text colour is used
                // only when the flag is false.
                Text(
                    text = invalidPinMessage,
                    modifier = Modifier.testTag(buildTestTag(stringResource(id = 2131821857), stringResource(id = 2131826271))),
                    style = style.copy(color = if (isError) ErrorRed else if (darkTheme) DarkThemeTextColor else DefaultTextColor)
                )
            }
        }
    }
}


/**
 * First digit box, and the one given focus when the screen opens; a non-empty entry moves focus to
 * the second box.
 */
@Composable
fun pin1Field(
    pin1: InputWrapper,
    viewModel: VerifyEmailViewModel,
    pin1FocusRequester: FocusRequester,
    pin2FocusRequester: FocusRequester,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = stringResource(id = R.string.first).sentenceCase()
    PinTextField(
        modifier = k_2.b(Modifier)
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .heightIn(min = dimensionResource(id = 2131165957))
            .onFocusChanged { viewModel.onPinFocusChanged(1, it.isFocused) }
            .focusRequester(pin1FocusRequester)
            .semantics { contentDescription = pinDescription }
            .testTag(buildTestTag(stringResource(id = 2131824864), stringResource(id = 2131826272))),
        value = pin1,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        label = null,
        onValueChange = { newValue ->
            viewModel.inputChanged("pin1", newValue)
            updateEditMode(viewModel, pin1, pin2, pin3, pin4, pin5, pin6)
            if (newValue.isNotEmpty()) {
                // Focus is freed on this box before the next box requests it, in the same order as
                // the other fields.
                coroutineScope.launch {
                    pin1FocusRequester.freeFocus()
                    pin2FocusRequester.requestFocus()
                }
            }
        },
        onImeAction = {
            viewModel.onPin1ImeActionClick()
        },


        )
}

/**
 * Last digit box. Its keyboard action is Done rather than Next, and with no following box it needs
 * only its own value and requester.
 */
@Composable
fun pin6Field(
    pin6: InputWrapper,
    viewModel: VerifyEmailViewModel,
    pin6FocusRequester: FocusRequester,
    coroutineScope: CoroutineScope
) {
    val pinDescription = stringResource(id = R.string.sixth).sentenceCase()
    PinTextField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .heightIn(min = dimensionResource(id = 2131165957))
            .onFocusChanged { viewModel.onPinFocusChanged(6, it.isFocused) }
            .focusRequester(pin6FocusRequester)
            .semantics { contentDescription = pinDescription }
            .testTag(buildTestTag(stringResource(id = 2131824879), stringResource(id = 2131826272))),
        value = pin6,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        label = null,
        onValueChange = { newValue ->
            viewModel.inputChanged("pin6", newValue)
            if (newValue.isNotEmpty()) {
                // There is no next box to focus, so a filled last digit only calls freeFocus on
                // this one; finishing the code is left to the Done action and the continue button.
                coroutineScope.launch {
                    pin6FocusRequester.freeFocus()
                }
            }
        },
        onImeAction = {
            viewModel.onPin6ImeActionClick()
        },

        )
}

/**
 * Third digit box; a non-empty entry moves focus to the fourth box.
 */
@Composable
fun pin3Field(
    pin3: InputWrapper,
    viewModel: VerifyEmailViewModel,
    pin3FocusRequester: FocusRequester,
    pin4FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = stringResource(id = R.string.third).sentenceCase()
    PinTextField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .heightIn(min = dimensionResource(id = 2131165957))
            .onFocusChanged { viewModel.onPinFocusChanged(3, it.isFocused) }
            .focusRequester(pin3FocusRequester)
            .semantics { contentDescription = pinDescription }
            .testTag(buildTestTag(stringResource(id = 2131824870), stringResource(id = 2131826272))),
        value = pin3,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        label = null,
        onValueChange = { newValue ->
            viewModel.inputChanged("pin3", newValue)
            updateEditMode(viewModel, pin1, pin2, pin3, pin4, pin5, pin6)
            if (newValue.isNotEmpty()) {
                coroutineScope.launch {
                    pin3FocusRequester.freeFocus()
                    pin4FocusRequester.requestFocus()
                }
            }
        },
        onImeAction = {
            viewModel.onPin3ImeActionClick()
        },

        )
}

/**
 * Second digit box; a non-empty entry moves focus to the third box.
 */
@Composable
fun pin2Field(
    pin2: InputWrapper,
    viewModel: VerifyEmailViewModel,
    pin2FocusRequester: FocusRequester,
    pin3FocusRequester: FocusRequester,
    pin1: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper,
    coroutineScope: CoroutineScope
) {
    val pinDescription = stringResource(id = R.string.second).sentenceCase()
    PinTextField(
        modifier = Modifier
            .size(dimensionResource(id = 2131165955), dimensionResource(id = 2131165955))
            .heightIn(min = dimensionResource(id = 2131165957))
            .onFocusChanged { viewModel.onPinFocusChanged(2, it.isFocused) }
            .focusRequester(pin2FocusRequester)
            .semantics { contentDescription = pinDescription }
            .testTag(buildTestTag(stringResource(id = 2131824867), stringResource(id = 2131826272))),
        value = pin2,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        label = null,
        onValueChange = { newValue ->
            viewModel.inputChanged("pin2", newValue)
            updateEditMode(viewModel, pin1, pin2, pin3, pin4, pin5, pin6)
            if (newValue.isNotEmpty()) {
                coroutineScope.launch {
                    pin2FocusRequester.freeFocus()
                    pin3FocusRequester.requestFocus()
                }
            }
        },
        onImeAction = {
        viewModel.onPin2ImeActionClick()
    })
}




/**
 * Lays out the six digit boxes in one full-width row, spread with SpaceBetween, and wires each box
 * to its own requester and the next one.
 */
@Composable
fun pinRow(
    viewModel: VerifyEmailViewModel,
    pin1FocusRequester: FocusRequester,
    pin2FocusRequester: FocusRequester,
    pin3FocusRequester: FocusRequester,
    pin4FocusRequester: FocusRequester,
    pin5FocusRequester: FocusRequester,
    pin6FocusRequester: FocusRequester,
    coroutineScope: CoroutineScope
) {
    // Each digit is collected as Compose state, so a change in any box recomposes the row and
    // passes fresh values to every field.
    val pin1 by viewModel.pin1.collectAsState()
    val pin2 by viewModel.pin2.collectAsState()
    val pin3 by viewModel.pin3.collectAsState()
    val pin4 by viewModel.pin4.collectAsState()
    val pin5 by viewModel.pin5.collectAsState()
    val pin6 by viewModel.pin6.collectAsState()

    Row(
        modifier = k_2.b(Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = 2131165390))),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The argument order is own value, view model, own requester, next requester, then the
        // other digits in ascending order with its own left out. For example, pin3Field receives
        // pin1, pin2, pin4, pin5 and pin6.
        pin1Field(pin1, viewModel, pin1FocusRequester, pin2FocusRequester, pin2, pin3, pin4, pin5, pin6, coroutineScope)

        pin2Field(pin2, viewModel, pin2FocusRequester, pin3FocusRequester, pin1, pin3, pin4, pin5, pin6, coroutineScope)

        pin3Field(pin3, viewModel, pin3FocusRequester, pin4FocusRequester, pin1, pin2, pin4, pin5, pin6, coroutineScope)

        pin4Field(pin4, viewModel, pin4FocusRequester, pin5FocusRequester, pin1, pin2, pin3, pin5, pin6, coroutineScope)

        pin5Field(pin5, viewModel, pin5FocusRequester, pin6FocusRequester, pin1, pin2, pin3, pin4, pin6, coroutineScope)

        // The last box takes only its value, view model, requester and scope.
        pin6Field(pin6, viewModel, pin6FocusRequester, coroutineScope)



    }
}
/**
 * Help line shown at the top of the content. Its accessibility description uses the same resource
 * as the message description in showTitleAndMessage.
 */
@Composable
fun showHelpText(){
    val helpDescription = stringResource(id = 2131822721).sentenceCase()
    Text(
        text = stringResource(id = R.string.help),
        modifier = Modifier
            .padding(top = dimensionResource(id = 2131165436))
            .semantics { contentDescription = helpDescription }
            .testTag(buildTestTag(stringResource(id = 2131822722), stringResource(id = 2131826254)))
    )
}

/**
 * Renders the underlined link that asks for a new code, then turns the current resend state into a
 * loading dialog, an error snackbar, or a one-time success snackbar. Errors reported here always
 * use the "unverified_email" source, so the edit-email wording in showErrorSnackBar never comes
 * from this section.
 */
@Composable
fun resendEmailSection(
    modifier: Modifier,
    viewModel: VerifyEmailViewModel,
    coroutineScope: CoroutineScope,
    state: ResendEmailVerificationState,
    showSnackBar: (message: String,type:SnackbarDuration,screen:String) -> Unit,
    email:String,
    message:String
) {
    // Captured at the top because the error branches below need a Context for showErrorSnackBar's
    // message-table lookup.
    val context = LocalContext.current
    val resendDescription = stringResource(id = 2131825363).sentenceCase()
    val resendText = stringResource(id = 2131825363)
    Text(
        text = resendText,
        modifier = k_2.c(
            modifier
                .padding(top = dimensionResource(id = 2131165390))
                .semantics { contentDescription = resendDescription }
                .testTag(buildTestTag(stringResource(id = 2131825364), stringResource(id = 2131826254)))
        ).clickable {
            // The flag is set before the request is launched, so it is already true when the state
            // later reports a successful resend. That lets the success branch tell a resend the
            // user asked for apart from a stale response.
            viewModel.resendAttempted.value = true
            // The request runs on the screen's composition scope and is cancelled if the screen
            // leaves composition before it finishes.
            coroutineScope.launch {
                viewModel.resendEmailVerificationPin(email, message)
            }
        },
        color = if (isAppInDarkTheme()) DarkThemeTextColor else LinkTextColor,
        style = MaterialTheme.typography.bodyLarge.copy(
            fontWeight = FontWeight.SemiBold,
            textDecoration = TextDecoration.Underline,
            lineHeight = dpToSp(dimensionResource(id = 2131165453))
        )
    )
            // While loading, none of the outcome branches run; they are checked only once loading
            // is false.
            if (state.loading) {
                LoadingDialog(onDismiss = {})
            } else {
                // An error code takes priority over any response body; a null or blank code counts
                // as no error.
                if (!state.errorCode.isNullOrBlank()) {
                        showErrorSnackBar(showSnackBar, state.errorCode,context,"unverified_email")
                } else if (state.response?.responseCode == "66") {
                    val resentMessage = stringResource(id = R.string.verify_email_code_resent)
                    // only announce a resend the user actually asked for
                    if (viewModel.resendAttempted.value) {
                        // The flag is cleared and the state reset during this composition, so a
                        // later recomposition that still sees the same response shows nothing
                        // more; the effect already holds the message it needs.
                        viewModel.resendAttempted.value = false
                        LaunchedEffect(Unit) {
                            showSnackBar(resentMessage,SnackbarDuration.Short,"success")
                        }
                        viewModel.clearResetPinApiState()
                    }
                } else if (!state.response?.response?.errors.isNullOrEmpty()) {
                    // Only the first error's code is used. When that code is null, an empty string
                    // is passed on to the message lookup. For example, errors with first code
                    // "20069" lead to the inactive-account message.
                    val code = state.response.response.errors.firstOrNull()?.code ?: ""
                    showErrorSnackBar(showSnackBar, code, context, "unverified_email")
                }

            }

}


/**
 * Entry composable for the verification step. When message is non-empty it picks a different
 * title, shows that message instead of the email, and sends the resend to it; message and
 * fromEditEmails are also passed to onScreenOpened and onVerifyClick.
 */
@ExperimentalComposeUiApi
@Composable
fun VerifyEmailScreen(
    verifyEmailViewModel: VerifyEmailViewModel,
    userViewModel: LoginViewModel,
    navController: NavController,
    showSnackBar: (message: String,type:SnackbarDuration,screen:String) -> Unit,
    email: String,
    password: String,
    rememberme: Boolean,
    message:String,
    fromEditEmails:String
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Holds the resend link's vertical position in root coordinates. onGloballyPositioned updates
    // it, and the landscape scroll below reads it.
    val resendPosition = remember { mutableFloatStateOf(0f) }
    val config = LocalConfiguration.current
    val verifyCodeText = stringResource(id = 2131823534)
    // A snapshot of each of the three states is taken on every composition and passed down to the
    // handlers.
    val verifyEmailState = verifyEmailViewModel.verifyEmailState.value
    val resendEmailState = verifyEmailViewModel.resendPinState.value
    val loginState = userViewModel.loginState.value
    val invalidPinError = verifyEmailViewModel.showInvalidPinError
    val event = verifyEmailViewModel.events
    // Remembered against the events flow and the lifecycle owner, so the lifecycle-bound flow is
    // built once per pair, not on every recomposition. flowWithLifecycle collects only while the
    // lifecycle is at least STARTED by default.
    val lifecycleEvents = remember(event, lifecycleOwner) {
        verifyEmailViewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle)
    }

    // Runs once each time the screen enters composition, before any user input is handled.
    LaunchedEffect(Unit) {
        verifyEmailViewModel.onScreenOpened(message, fromEditEmails)
    }

    // Logs the screen view once on entry, with a fixed event name and screen path plus the stored
    // user data preference.
    LaunchedEffect(Unit) {
        Analytics.logEvent(
            "Profile Creation w/Email: Enter Verification Code",
            analyticsParams(
                userViewModel.userDataPreference.value,
                "UserProfile/ProfileCreation/VerifyEmail",
                "Profile Creation w/Email: Enter Verification Code",
                "UserProfile",
                null,
                null
            )
        )
    }

    // The requesters are remembered so the same instances survive recomposition. Each one is
    // attached to its field, driven by the event collector, and used for the initial focus on
    // pin1.
    AppScaffold(topBar = { verifyEmailHeader(navController) }) { paddingValues ->
        val pin1FocusRequester = remember { FocusRequester() }
        val pin2FocusRequester = remember { FocusRequester() }
        val pin3FocusRequester = remember { FocusRequester() }
        val pin4FocusRequester = remember { FocusRequester() }
        val pin5FocusRequester = remember { FocusRequester() }
        val pin6FocusRequester = remember { FocusRequester() }

        Box(modifier = k_2.c(Modifier.padding(paddingValues))) {
            Column(modifier = Modifier
                .padding(horizontal = dimensionResource(id = 2131165318))
                .verticalScroll(scrollState)) {

                // Collects view-model events for as long as this content stays composed.
                // RequestFocus indexes 1 to 6 map to the matching box, any other index does
                // nothing, and event types not listed are ignored.
                LaunchedEffect(Unit) {
                    lifecycleEvents.collect { screenEvent ->
                        when (screenEvent) {
                            is ScreenEvent.UpdateKeyboard -> {
                                // The keyboard controller can be null, and then show and hide are
                                // skipped without error.
                                if (screenEvent.show) keyboardController?.show() else keyboardController?.hide()
                            }
                            is ScreenEvent.ClearFocus -> focusManager.clearFocus()
                            is ScreenEvent.RequestFocus -> when (screenEvent.pinIndex) {
                                1 -> pin1FocusRequester.requestFocus()
                                2 -> pin2FocusRequester.requestFocus()
                                3 -> pin3FocusRequester.requestFocus()
                                4 -> pin4FocusRequester.requestFocus()
                                5 -> pin5FocusRequester.requestFocus()
                                6 -> pin6FocusRequester.requestFocus()
                            }
                            else -> Unit
                        }
                    }
                }

                // Opens the soft keyboard once when the content first composes.
                LaunchedEffect(Unit) {
                    keyboardController?.show()
                }

                // Verify handling is composed at the top of the column, so its loading dialog and
                // snackbar effects appear alongside the form, not in place of it.
                handleVerifyResponse(verifyEmailState,showSnackBar=showSnackBar,navController,userViewModel,loginState,email,password,rememberme,verifyEmailViewModel)

                showHelpText()

                // Title and body depend on message: with an empty message the default title and
                // the email are shown, and otherwise the alternate title and the message text.
                showTitleAndMessage(stringResource(id = if (message.isNotEmpty()) 2131822714 else 2131822749), if (message.isEmpty()) email else message)

                pinRow(viewModel = verifyEmailViewModel,pin1FocusRequester = pin1FocusRequester,
                    pin2FocusRequester = pin2FocusRequester,
                    pin3FocusRequester = pin3FocusRequester,
                    pin4FocusRequester = pin4FocusRequester,
                    pin5FocusRequester = pin5FocusRequester,
                    pin6FocusRequester = pin6FocusRequester,
                    coroutineScope = coroutineScope)


                invalidPinError(invalidPinError = invalidPinError)


                // The modifier records where the link sits so the landscape scroll can reach it.
                // The resend target follows the same message-or-email rule as the body text.
                resendEmailSection(modifier = Modifier.onGloballyPositioned { coordinates ->
                    resendPosition.floatValue = coordinates.positionInRoot().y
                },verifyEmailViewModel,coroutineScope,resendEmailState,showSnackBar,email=if (message.isEmpty()) email else message,password)


                // The screen does no PIN checks of its own; the view model receives everything it
                // needs to verify and then log in, including the remember-me choice and the
                // snackbar callback.
                continueButton {
                    verifyEmailViewModel.onVerifyClick(coroutineScope, userViewModel, rememberme, showSnackBar, verifyCodeText, message, password, fromEditEmails, email)
                }
            }
        }

        // animateScrollTo suspends until the scroll animation ends, so in landscape pin1 is
        // focused only after the scroll, and in portrait it is focused at once.
        LaunchedEffect(Unit) {
            // in landscape the resend link may be off screen, so bring it into view
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                scrollState.animateScrollTo(resendPosition.floatValue.toInt())
            }
            pin1FocusRequester.requestFocus()
        }
    }



}

/**
 * Turns an API error code into a user-facing message and shows it once as a "failed" snackbar.
 * Codes "20065" and "20083" use an edit-email message when fromEditEmail is "edit_email" and the
 * max-retries message otherwise, "20069" uses the inactive-account message, and every other code
 * goes to ErrorMessageTables.
 */
@Composable
fun showErrorSnackBar(
    showSnackBar: (message: String,type:SnackbarDuration,screen:String) -> Unit,
    errorCode: String,
    context:Context,
    fromEditEmail:String
) {
    // For example, code "20083" coming from verify with navigateFrom "edit_email" picks the
    // edit-email resource, while the same code from the resend section always gets max_retries.
    val error = if (errorCode == "20065" || errorCode=="20083") stringResource(id = if (fromEditEmail == "edit_email") 2131825379 else R.string.max_retries)
    else if (errorCode=="20069") stringResource(id = R.string.inactive_account)
    else    ErrorMessageTables.getApiErrorMessage(context, errorCode)

    // Keyed on Unit, so the message captured in the first composition is the one shown; a
    // different code arriving while the caller's branch stays composed does not show again until
    // the branch leaves and re-enters.
    LaunchedEffect(Unit) {
        showSnackBar(error,SnackbarDuration.Short, "failed")

    }
}

/**
 * Runs after a verify response whose login status is 0. It loads the stored email, password and
 * remember-me choice into LoginViewModel, starts a login, and shows the account-verified snackbar;
 * the login result then comes back through loginState to handleLoginState.
 */
@Composable
fun handleUpdateSuccess( showSnackBar: (message: String,type:SnackbarDuration,screen:String) -> Unit,
                         userViewModel: LoginViewModel,
                         email: String,
                         password: String,
                         rememberme: Boolean,
                         navController: NavController){

    val accountVerifiedMessage = stringResource(id = 2131822768)

    // The email, password and remember-me setters run before onLoginClicked so the login uses
    // these values; the effect runs once per entry into composition.
    LaunchedEffect(Unit) {
        userViewModel.onEmailChanged(email)
        userViewModel.onPasswordChanged(password)
        userViewModel.onRememberMeChange(rememberme)
        userViewModel.onLoginClicked(navController)
        showSnackBar(accountVerifiedMessage, SnackbarDuration.Short, "success")
    }

}

/**
 * Chooses the first matching outcome in this order: loading, error code, login-status code 0,
 * response code 0, then response errors. A response that has both a login-status code of 0 and a
 * response code of 0 takes the login path.
 */
@Composable
fun handleVerifyResponse(
    state: VerifyEmailState,
    showSnackBar: (message: String,type:SnackbarDuration,screen:String) -> Unit,
    navController: NavController,
     userViewModel: LoginViewModel,
    loginState: LoginState,
    email: String,
    password: String,
    rememberme: Boolean,
    model: VerifyEmailViewModel
) {
    // Needed by showErrorSnackBar for the message-table lookup of codes it does not map itself.
    val context = LocalContext.current
        if (state.loading){
            LoadingDialog(onDismiss = {})

        } else if (!state.errorCode.isNullOrBlank()) {
            // Error wording depends on where the user came from, taken from the view model's
            // navigateFrom value, unlike the resend section's fixed source.
            showErrorSnackBar(showSnackBar, state.errorCode, context, model.navigateFrom.value)
        } else if (state.response?.loginStatus?.responseCode == 0) {
            // This branch is the path that logs the user in.
            handleUpdateSuccess(showSnackBar, userViewModel, email, password, rememberme, navController)
        } else if (state.response?.responseCode == 0) {
            // These steps run in an effect rather than directly in composition. The verify state
            // is cleared last so the next recomposition leaves this branch.
            val updatedMessage = stringResource(id = R.string.verify_edit_email_success)
            // In the edit-email path this effect logs the analytics event, shows the success
            // snackbar and navigates to the account screen.
            LaunchedEffect(Unit) {
                Analytics.logEvent("Email Address Updated Successfully", null)
                showSnackBar(updatedMessage,SnackbarDuration.Short,"success")
                navController.navigate(ProfileDestination.UserAccountScreen)
                model.clearVerifyPinApiState()
            }
        } else if (!state.response?.response?.errors.isNullOrEmpty()) {
            // As in the resend section, only the first error code is used, with an empty string
            // when it is null.
            val code = state.response.response.errors.firstOrNull()?.code ?: ""
            showErrorSnackBar(showSnackBar, code, context, model.navigateFrom.value)
        }

    // Called after the branches on every composition, so login progress and results show whichever
    // verify branch is active.
    handleLoginState(loginState,showSnackBar,context,userViewModel,navController)

}

/**
 * Top bar whose back action pops the navigation back stack; all labels, icon and test tags come
 * from resources.
 */
@Composable
fun verifyEmailHeader(navController: NavController) {

    Column(modifier = k_2.c(Modifier)) {
        val headerTitle = stringResource(id = R.string.header_verify_email).sentenceCase()
        val backIcon = painterResource(id = 2131231331)
        val backButtonText = stringResource(id = 2131822842)
        val backButtonDescription = stringResource(id = 2131822845)
        val titleTestTag = stringResource(id = 2131824241)
        val backButtonTestTag = stringResource(id = 2131822844)

        AppTopBar(
            title = headerTitle,
            navigationContentDescription = backButtonDescription,
            navigationIcon = backIcon,
            navigationLabel = backButtonText,
            onNavigationClick = { navController.popBackStack() },
            titleTestTag = titleTestTag,
            navigationTestTag = backButtonTestTag
        )

        // The divider under the bar is drawn only in dark theme.
        if (isAppInDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(id = 2131166000),
                color = DividerColor
            )
        }
    }


}

/**
 * Filled primary button with a trailing resource icon. Its accessibility description is the button
 * label run through sentenceCase, and clicks go straight to onClick.
 */
@Composable
fun continueButton(onClick:()-> Unit) {
    val buttonDescription = stringResource(id = R.string.verify_email_next_button).sentenceCase()
    TypedButton(
        text = stringResource(id = R.string.verify_email_next_button),
        modifier = Modifier
            .padding(top = dimensionResource(id = 2131165390))
            .semantics { contentDescription = buttonDescription }
            .testTag(buildTestTag(stringResource(id = 2131826235), stringResource(id = 2131826242))),
        buttonType = ButtonType.FILLED,
        onClick = onClick,
        icon = painterResource(id = 2131231406)
        )
}

/**
 * Tells the view model whether the user has started entering a code: true if any of the six values
 * is non-empty. For example, only pin3 holding "4" gives true, and six empty values give false.
 */
fun updateEditMode(
    viewModel: VerifyEmailViewModel,
    pin1: InputWrapper,
    pin2: InputWrapper,
    pin3: InputWrapper,
    pin4: InputWrapper,
    pin5: InputWrapper,
    pin6: InputWrapper
) {
    viewModel.setEditMode(pin1.value.isNotEmpty() || pin2.value.isNotEmpty() || pin3.value.isNotEmpty() || pin4.value.isNotEmpty() || pin5.value.isNotEmpty() || pin6.value.isNotEmpty())
}
