package app.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

/**
 * The PIN sent by text or voice call to the phone ending in the route's last four digits: six boxes
 * of one digit each, and Verify, which checks the PIN with the service (PinSubmitAction). A right
 * PIN ends the identity verification: the whole verification graph is left with a message. A wrong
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
    val pinFlows = listOf(viewModel.pin1Flow, viewModel.pin2Flow, viewModel.pin3Flow, viewModel.pin4Flow, viewModel.pin5Flow, viewModel.pin6Flow)
    val pins = pinFlows.map { it.collectAsState() }
    val labels = listOf(R.string.pin_1field_label, R.string.pin_2field_label, R.string.pin_3field_label,
        R.string.pin_4field_label, R.string.pin_5field_label, R.string.pin_6field_label)
    val missingPin = stringResource(R.string.missing_pin)
    // What the last check of a PIN answered when it failed, shown under the Verify button.
    val failure = remember { mutableStateOf<String?>(null) }
    AppScaffold(topBar = { TopBar(title = stringResource(R.string.enter_verification_code), onNavigationClick = { navController.popBackStack() }) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.sms_pin_last_four_digit, route.phoneLastFour), style = MaterialTheme.typography.titleMedium)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                pins.forEachIndexed { index, pin ->
                    PinTextField(
                        modifier = Modifier.weight(1f),
                        value = pin.value,
                        label = stringResource(labels[index]),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        onValueChange = { typed -> pinFlows[index].value = InputWrapper(typed.filter { it.isDigit() }.take(1), null) },
                    )
                }
            }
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
