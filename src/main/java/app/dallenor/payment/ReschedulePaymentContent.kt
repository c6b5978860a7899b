package app.dallenor.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.dallenor.reschedule.ReschedulePaymentEvent
import app.dallenor.reschedule.ReschedulePaymentUserState
import app.dallenor.ui.DalleNorSummary
import app.eldaren.HoldTopBar
import app.eldaren.handleSaveReschedule
import app.hold.TealiumTag
import app.ui.AppScaffold
import com.galberio.mobile.android.R
import enrollment.model.PreferredDate

/**
 * The hold's reschedule: the hold's dates, the days after it that its deliveries may come on (one
 * to choose), and, when the reschedule has a charge, the payment methods to pay it with. Save
 * submits the hold; its answer is handled by [handleSaveReschedule] (the preferences on success,
 * the service's message otherwise).
 */
@Composable
fun ReschedulePaymentContent(
    event: ReschedulePaymentEvent,
    state: ReschedulePaymentUserState,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val data = state.dalleNorData
    val charged = state.checkoutErrorState.remainingBalance.toDoubleOrNull()?.let { it > 0.0 } == true
    val preferredDayError = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        event.trackScreenView()
        if (charged) event.getPaymentMethods(data.deliveryAddress?.country ?: "US")
    }
    handleSaveReschedule(state.saveRescheduleState, event.clearRescheduleState, state.dalleNorTealiumUtil, showSnackBar, navController)

    if (state.showErrorDialog.value) {
        AlertDialog(
            onDismissRequest = state.onDismissErrorDialog,
            text = { Text(stringResource(R.string.details_unavailable)) },
            confirmButton = { TextButton(onClick = state.onRetry) { Text(stringResource(R.string.retry)) } },
            dismissButton = { TextButton(onClick = state.onDismissErrorDialog) { Text(stringResource(R.string.cancel)) } },
        )
    }

    AppScaffold(topBar = {
        HoldTopBar(navController) { event.trackAction(TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_BACK_CLICK_TAG) }
    }) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth().verticalScroll(rememberScrollState())) {
            DalleNorSummary(data)
            // Each day is sent as the service gave it and shown with its weekday.
            val days = event.getFormattedDates(
                data.deliveryOptions?.deliveryDates.orEmpty().map { PreferredDate(it.date.orEmpty(), "${it.dayOfWeek.orEmpty()} ${it.date.orEmpty()}") }
            )
            days.forEach { (day, shown) ->
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(selected = state.apiDate.value == day) { state.apiDate.value = day },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = state.apiDate.value == day, onClick = null)
                    Text(shown, modifier = Modifier.padding(start = 8.dp))
                }
            }
            if (charged) {
                Text("${data.vacationRescheduleUAPCharge?.currencyCode.orEmpty()} ${state.checkoutErrorState.remainingBalance}", modifier = Modifier.padding(top = 16.dp))
                state.paymentMethodsState.data.paymentMethodResponse?.payments.orEmpty().forEach { payment ->
                    Row(
                        modifier = Modifier.fillMaxWidth().selectable(selected = state.selectedPaymentMethod.value == payment) { state.onPaymentMethodSelected(payment) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = state.selectedPaymentMethod.value == payment, onClick = null)
                        Text("${payment.cardType} ${payment.displayableCardNumber}", modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                onClick = {
                    event.validatePreferredDayErrorState(state.apiDate.value, preferredDayError)
                    event.validateReschedulePaymentInputs(!charged || state.selectedPaymentMethod.value != null, preferredDayError)
                    if (!preferredDayError.value) state.onSubmitPayment(data, state.apiDate.value)
                }
            ) { Text(stringResource(R.string.save)) }
        }
    }
}
