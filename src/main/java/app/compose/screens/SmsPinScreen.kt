package app.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.addphonenumber.PinVerificationViewModel
import app.support.ErrorMessageTables
import app.ui.AppButton
import app.ui.AppScaffold
import app.ui.LoadingDialog
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import components.PinTextField
import components.TopBar
import drabetra.DrabeTraVerificationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The PIN sent by text or voice call to the phone ending in the route's last four digits: six boxes
 * of one digit each, and Verify, which checks the PIN with the service (PinSubmitAction). A right
 * PIN ends the identity verification: the whole verification graph is left with a message, and the
 * answer's enrollment token goes to the screen below under "kbqEnrollmentToken?". A wrong
 * one shows the service's message with the attempts left, under the button and as a message; the
 * last wrong one goes back to the choice of methods, since that PIN is spent.
 */
@Composable
fun SmsPinScreen(
    viewModel: PinVerificationViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context?,
    navController: NavController,
    entry: NavBackStackEntry,
) {
    val route = remember(entry) { entry.toRoute<IdentityVerificationDestination.SMSPinVerificationScreen>() }
    val screenContext = context ?: LocalContext.current
    val scope = rememberCoroutineScope()
    val focus1 = remember { FocusRequester() }
    val focus2 = remember { FocusRequester() }
    val focus3 = remember { FocusRequester() }
    val focus4 = remember { FocusRequester() }
    val focus5 = remember { FocusRequester() }
    val focus6 = remember { FocusRequester() }
    val missingPin = stringResource(R.string.missing_pin)
    // What the last check of a PIN answered when it failed, shown under the Verify button.
    val failure = remember { mutableStateOf<String?>(null) }
    AppScaffold(topBar = { TopBar(title = stringResource(R.string.enter_verification_code), onNavigationClick = { navController.popBackStack() }) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.sms_pin_last_four_digit, route.phoneLastFour), style = MaterialTheme.typography.titleMedium)
            pinRow(viewModel, focus1, focus2, focus3, focus4, focus5, focus6, scope)
            AppButton(
                text = stringResource(R.string.btn_verify),
                modifier = Modifier.fillMaxWidth(),
                onClick = PinSubmitAction(scope, viewModel, screenContext, route.enrollmentTokenIVUI, route.mediaTypeCode, showSnackBar, missingPin),
            )
            failure.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            PinCheckResult(viewModel, viewModel.drabeTraVerificationState.value, screenContext, showSnackBar, navController) { failure.value = it }
        }
    }
}

/** The six boxes of the PIN, each moving the focus on to the next once its digit is typed. */
@Composable
fun pinRow(
    viewModel: PinVerificationViewModel,
    focus1: FocusRequester,
    focus2: FocusRequester,
    focus3: FocusRequester,
    focus4: FocusRequester,
    focus5: FocusRequester,
    focus6: FocusRequester,
    scope: CoroutineScope,
) {
    val pin1 = viewModel.pin1Flow.collectAsState().value
    val pin2 = viewModel.pin2Flow.collectAsState().value
    val pin3 = viewModel.pin3Flow.collectAsState().value
    val pin4 = viewModel.pin4Flow.collectAsState().value
    val pin5 = viewModel.pin5Flow.collectAsState().value
    val pin6 = viewModel.pin6Flow.collectAsState().value
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        pin1Field(pin1, viewModel, focus1, focus2, pin2, pin3, pin4, pin5, pin6, scope)
        pin2Field(pin2, viewModel, focus2, focus3, pin1, pin3, pin4, pin5, pin6, scope)
        pin3Field(pin3, viewModel, focus3, focus4, pin1, pin2, pin4, pin5, pin6, scope)
        pin4Field(pin4, viewModel, focus4, focus5, pin1, pin2, pin3, pin5, pin6, scope)
        pin5Field(pin5, viewModel, focus5, focus6, pin1, pin2, pin3, pin4, pin6, scope)
        pin6Field(pin6, viewModel, focus6, scope)
    }
}

/** The first box of the PIN; [pin2] to [pin6] are the other boxes' digits as the row read them. */
@Composable
fun pin1Field(
    pin1: InputWrapper, viewModel: PinVerificationViewModel, focusRequester: FocusRequester, nextFocusRequester: FocusRequester,
    pin2: InputWrapper, pin3: InputWrapper, pin4: InputWrapper, pin5: InputWrapper, pin6: InputWrapper, scope: CoroutineScope,
) = PinDigitField(pin1, viewModel.pin1Flow, R.string.pin_1field_label, focusRequester, nextFocusRequester, scope)

/** The second box of the PIN. */
@Composable
fun pin2Field(
    pin2: InputWrapper, viewModel: PinVerificationViewModel, focusRequester: FocusRequester, nextFocusRequester: FocusRequester,
    pin1: InputWrapper, pin3: InputWrapper, pin4: InputWrapper, pin5: InputWrapper, pin6: InputWrapper, scope: CoroutineScope,
) = PinDigitField(pin2, viewModel.pin2Flow, R.string.pin_2field_label, focusRequester, nextFocusRequester, scope)

/** The third box of the PIN. */
@Composable
fun pin3Field(
    pin3: InputWrapper, viewModel: PinVerificationViewModel, focusRequester: FocusRequester, nextFocusRequester: FocusRequester,
    pin1: InputWrapper, pin2: InputWrapper, pin4: InputWrapper, pin5: InputWrapper, pin6: InputWrapper, scope: CoroutineScope,
) = PinDigitField(pin3, viewModel.pin3Flow, R.string.pin_3field_label, focusRequester, nextFocusRequester, scope)

/** The fourth box of the PIN. */
@Composable
fun pin4Field(
    pin4: InputWrapper, viewModel: PinVerificationViewModel, focusRequester: FocusRequester, nextFocusRequester: FocusRequester,
    pin1: InputWrapper, pin2: InputWrapper, pin3: InputWrapper, pin5: InputWrapper, pin6: InputWrapper, scope: CoroutineScope,
) = PinDigitField(pin4, viewModel.pin4Flow, R.string.pin_4field_label, focusRequester, nextFocusRequester, scope)

/** The fifth box of the PIN. */
@Composable
fun pin5Field(
    pin5: InputWrapper, viewModel: PinVerificationViewModel, focusRequester: FocusRequester, nextFocusRequester: FocusRequester,
    pin1: InputWrapper, pin2: InputWrapper, pin3: InputWrapper, pin4: InputWrapper, pin6: InputWrapper, scope: CoroutineScope,
) = PinDigitField(pin5, viewModel.pin5Flow, R.string.pin_5field_label, focusRequester, nextFocusRequester, scope)

/** The last box of the PIN: nothing follows it. */
@Composable
fun pin6Field(pin6: InputWrapper, viewModel: PinVerificationViewModel, focusRequester: FocusRequester, scope: CoroutineScope) =
    PinDigitField(pin6, viewModel.pin6Flow, R.string.pin_6field_label, focusRequester, null, scope)

/** One box: keeps one digit of what is typed in [flow]; a typed digit moves the focus to [nextFocusRequester]. */
@Composable
private fun PinDigitField(
    value: InputWrapper,
    flow: MutableStateFlow<InputWrapper>,
    label: Int,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
    scope: CoroutineScope,
) {
    PinTextField(
        modifier = Modifier.width(48.dp).focusRequester(focusRequester),
        value = value,
        label = stringResource(label),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        onValueChange = { typed ->
            val digit = typed.filter { it.isDigit() }.take(1)
            flow.value = InputWrapper(digit, null)
            if (digit.isNotEmpty() && nextFocusRequester != null) scope.launch { nextFocusRequester.requestFocus() }
        },
    )
}

/** What the check of the typed PIN answered. */
@Composable
private fun PinCheckResult(
    viewModel: PinVerificationViewModel,
    state: DrabeTraVerificationState,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    onFailure: (String) -> Unit,
) {
    if (state.loading) {
        LoadingDialog()
        return
    }
    val status = state.data?.responseStatus
    if (state.errorCode == null && status == null) return
    val verified = stringResource(R.string.handle_verify_pin_response_success_message)
    LaunchedEffect(state) {
        val error = status?.errors?.firstOrNull()
        when {
            state.errorCode != null -> ErrorMessageTables.getApiErrorMessage(context, state.errorCode).let {
                onFailure(it)
                showSnackBar(it, SnackbarDuration.Short, "failed")
            }
            error == null -> {
                showSnackBar(verified, SnackbarDuration.Short, "success")
                navController.popBackStack(IdentityVerificationDestination.IdentityVerificationRoute, inclusive = true)
                navController.currentBackStackEntry?.savedStateHandle?.set("kbqEnrollmentToken?", state.data?.enrollmentToken)
            }
            else -> {
                val message = error.message.ifBlank { ErrorMessageTables.getApiErrorMessage(context, error.code) }
                onFailure(message)
                showSnackBar(message, SnackbarDuration.Long, "failed")
                listOf(viewModel.pin1Flow, viewModel.pin2Flow, viewModel.pin3Flow, viewModel.pin4Flow, viewModel.pin5Flow, viewModel.pin6Flow)
                    .forEach { it.value = InputWrapper("", null) }
                // The last wrong PIN is spent: back to the choice of methods for a new one.
                if (error.code == "1082") navController.popBackStack()
            }
        }
        viewModel.drabeTraVerificationState.value = DrabeTraVerificationState()
    }
}
