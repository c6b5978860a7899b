package changedelivery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.navigation.NavController
import app.changedelivery.ReturnToSenderViewModel
import app.ui.AppScaffold
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.tracking.trackingdetails.model.Options
import components.TopBar

/**
 * The return of a shipment to its sender: the shipment and its delivery, the reasons for the
 * return that its tracking details offer, one row each to choose from, and the submit button. No
 * request is made without a reason; the chosen one goes on to the return's confirmation, in the
 * form's place, which asks before it sends the return and then goes back.
 */
@Composable
fun ReturnToSenderScreen(
    navController: NavController,
    viewModel: ReturnToSenderViewModel,
    returnReasons: List<Options>?,
) {
    val chosen = rememberSaveable { mutableStateOf("") }
    val noReason = rememberSaveable { mutableStateOf(false) }
    AppScaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.return_to_sender_form_text),
                navigationIcon = painterResource(2131231332),
                onNavigationClick = { navController.popBackStack() }
            )
        }
    ) { innerPadding ->
        Column(
            Modifier
                .padding(innerPadding)
                .padding(dimensionResource(R.dimen.space_8))
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(viewModel.mailPieceId, style = MaterialTheme.typography.titleMedium)
            Text(listOf(viewModel.deliveryDate, viewModel.deliveryWindow).filter { it.isNotEmpty() }.joinToString(" "),
                style = MaterialTheme.typography.bodyLarge)
            for (reason in returnReasons.orEmpty()) {
                val selected = reason.code == chosen.value
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(selected = selected, role = Role.RadioButton, onClick = {
                            chosen.value = reason.code
                            noReason.value = false
                        }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = selected, onClick = null)
                    Text(reason.description)
                }
            }
            if (noReason.value) {
                Text(stringResource(R.string.return_to_sender_submit_inquiry_error), color = MaterialTheme.colorScheme.error)
            }
            Button(
                onClick = {
                    noReason.value = chosen.value.isEmpty()
                    if (chosen.value.isNotEmpty()) {
                        val request = ReturnToSenderRequest(reasonForReturn = chosen.value, requestType = "RS", trackingNumber = viewModel.mailPieceId)
                        navController.navigate(WelviNixDestination.ReturnToSenderConfirmation(
                            returnToSenderRequestJson = jacksonObjectMapper().writeValueAsString(request),
                            trackingPackage = viewModel.trackingPackage, mailPieceId = viewModel.mailPieceId,
                            selectedDeliveryBeginTime = viewModel.selectedDeliveryBeginTime,
                            selectedDeliveryEndTime = viewModel.selectedDeliveryEndTime, rtsFlow = viewModel.rtsFlow,
                            selectedChangeDeliveryType = viewModel.changeDeliveryType, fromRTSFlow = viewModel.fromRTSFlow,
                        )) {
                            // The confirmation takes the form's place: sent, it goes back to where the form was opened.
                            popUpTo<WelviNixDestination.ReturnToSender> { inclusive = true }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.submit)) }
        }
    }
}

/** The delivery date of the tracking package that the route hands over as JSON, or "" when it names none. */
fun formatDeliveryDate(trackingPackage: String): String =
    runCatching { jacksonObjectMapper().readTree(trackingPackage).path("deliveryDate").asText("") }.getOrDefault("")
