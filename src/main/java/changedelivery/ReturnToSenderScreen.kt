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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.navigation.NavController
import app.changedelivery.ReturnToSenderViewModel
import app.support.ErrorMessageTables
import app.ui.AppScaffold
import app.ui.LoadingDialog
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.tracking.trackingdetails.model.Options
import components.TopBar

/**
 * The return of a shipment to its sender: the shipment and its delivery, the reasons for the
 * return that its tracking details offer, one row each to choose from, and the submit button. No
 * request goes out without a reason. Once the carrier confirmed the return, the screen says so
 * and its button goes back to the shipment's tracking details, which show it.
 */
@Composable
fun ReturnToSenderScreen(
    navController: NavController,
    viewModel: ReturnToSenderViewModel,
    returnReasons: List<Options>?,
) {
    val state = viewModel.resultLive.value
    val chosen = rememberSaveable { mutableStateOf("") }
    val noReason = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    AppScaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.return_to_sender_form_text),
                navigationIcon = painterResource(2131231332),
                onNavigationClick = { navController.popBackStack() }
            )
        }
    ) { innerPadding ->
        if (state.loading) {
            LoadingDialog(onDismissRequest = {})
        }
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
            if (state.returnToSenderData?.responseCode == "000") {
                Text(stringResource(R.string.change_delivery_submitted_successfully), style = MaterialTheme.typography.titleMedium)
                Button(
                    onClick = {
                        viewModel.resetResultStates()
                        navController.popBackStack<TrackDestination.TrackingDetailsScreen>(inclusive = false)
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.done)) }
                return@Column
            }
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
            state.errorCode?.let {
                Text(ErrorMessageTables.getLocalizedErrorMessage(context, it), color = MaterialTheme.colorScheme.error)
            }
            Button(
                onClick = {
                    noReason.value = chosen.value.isEmpty()
                    if (chosen.value.isNotEmpty()) {
                        viewModel.createReturnToSenderRequest(
                            ReturnToSenderRequest(reasonForReturn = chosen.value, requestType = "RS", trackingNumber = viewModel.mailPieceId)
                        )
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
