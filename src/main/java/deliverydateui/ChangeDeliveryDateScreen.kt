package deliverydateui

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.navigation.NavController
import app.ui.AppScaffold
import app.ui.LoadingDialog
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.TrackDestination
import components.TopBar
import deliverydatestate.DeliveryDateActions
import deliverydatestate.DeliveryDateUiState

/**
 * The delivery of a shipment on another day: its current delivery date, the dates offered, one
 * row each to choose from, and the submit button. Once the carrier confirmed the change, the
 * screen says so and its button goes back to the shipment's tracking details, which show the new
 * date.
 */
@Composable
fun ChangeDeliveryDateScreen(
    navController: NavController,
    uiState: DeliveryDateUiState,
    actions: DeliveryDateActions,
) {
    val details = uiState.details
    AppScaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.change_delivery_date_feature),
                navigationIcon = painterResource(2131231332),
                onNavigationClick = { navController.popBackStack() }
            )
        }
    ) { innerPadding ->
        if (uiState.isLoading.value) {
            LoadingDialog(onDismissRequest = {})
        }
        Column(
            Modifier
                .padding(innerPadding)
                .padding(dimensionResource(R.dimen.space_8))
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(details.mailPieceId, style = MaterialTheme.typography.titleMedium)
            Text(details.deliveryDate, style = MaterialTheme.typography.bodyLarge)
            if (uiState.showConfirmation.value) {
                Text(stringResource(R.string.change_delivery_submitted_successfully), style = MaterialTheme.typography.titleMedium)
                Text(uiState.selectedDate.value, style = MaterialTheme.typography.bodyLarge)
                Button(
                    onClick = { navController.popBackStack<TrackDestination.TrackingDetailsScreen>(inclusive = false) },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.done)) }
                return@Column
            }
            for (offered in details.scheduledDates) {
                val selected = offered.date == uiState.selectedDate.value
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(selected = selected, role = Role.RadioButton, onClick = { actions.onDateSelected(offered.date) }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = selected, onClick = null)
                    Text(listOf(offered.dayOfWeekText, offered.date).filter { it.isNotEmpty() }.joinToString(" "))
                }
            }
            uiState.errorMessage.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }
            Button(onClick = { actions.submitDeliveryDateChange(details) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.submit))
            }
        }
    }
}
