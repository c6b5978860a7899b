package neighborui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.dravovex.state.DravoVexInitialValue
import app.miratec.DravoVexViewModel
import app.miratec.submitRequestLambda
import app.navigation.screens.SnackBarHelper
import app.support.ErrorMessageTables
import app.ui.AppScaffold
import app.ui.LoadingDialog
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.dravovex.model.AddressInfo
import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.tracking.dravovex.model.NeighborAddress
import components.TopBar
import neighborstate.LeaveWithNeighborUiState
import screenstate.BaseScreenState

/**
 * Leaving a shipment with a neighbour: the shipment and the address it was to be delivered to,
 * the neighbour's name and address, and the submit button. A name or address left empty is not
 * sent; the carrier's refusal shows in the snackbar. Once the carrier confirmed the change, the
 * screen says so and its button goes back to the shipment's tracking details, which show it.
 */
@Composable
fun DravoVexScreen(
    navController: NavController,
    viewModel: DravoVexViewModel,
    uiState: LeaveWithNeighborUiState,
    showSnackBar: SnackBarHelper,
    loadingState: BaseScreenState,
) {
    val details = uiState.details
    val name = uiState.neighborName.collectAsState().value.value
    val address = uiState.neighborAddress.collectAsState().value.value
    val submitState = uiState.submitState.value
    val context = LocalContext.current
    val nameRequired = stringResource(R.string.str_requester_name_error_title)
    val addressRequired = stringResource(R.string.leave_with_neighbor_address_line1_error)
    LaunchedEffect(submitState.errorCode) {
        submitState.errorCode?.let {
            val message = ErrorMessageTables.getLocalizedErrorMessage(context, it)
            showSnackBar(message, SnackbarDuration.Short, message)
        }
    }
    AppScaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.leave_with_neighbor),
                navigationIcon = painterResource(2131231332),
                onNavigationClick = { navController.popBackStack() }
            )
        }
    ) { innerPadding ->
        if (submitState.isLoading || loadingState.isLoading) {
            LoadingDialog(onDismissRequest = {})
        }
        Column(
            Modifier
                .padding(innerPadding)
                .padding(dimensionResource(R.dimen.space_8))
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(details.mailPiece, style = MaterialTheme.typography.titleMedium)
            Text(
                listOf(details.streetOne, details.streetTwo, details.city, details.state, details.zipCode)
                    .filter { it.isNotEmpty() }.joinToString(", "),
                style = MaterialTheme.typography.bodyLarge
            )
            if (submitState.data != null) {
                Text(stringResource(R.string.change_delivery_submitted_successfully), style = MaterialTheme.typography.titleMedium)
                Text(name, style = MaterialTheme.typography.bodyLarge)
                Button(
                    onClick = { navController.popBackStack<TrackDestination.TrackingDetailsScreen>(inclusive = false) },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.done)) }
                return@Column
            }
            OutlinedTextField(
                value = name,
                onValueChange = viewModel::updateRecipientName,
                label = { Text(stringResource(R.string.full_name)) },
                isError = viewModel.nameError.value != null,
                supportingText = viewModel.nameError.value?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = address,
                onValueChange = viewModel::updateAddress,
                label = { Text(stringResource(R.string.address_line_1)) },
                isError = viewModel.addressError.value != null,
                supportingText = viewModel.addressError.value?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                onClick = {
                    viewModel.nameError.value = nameRequired.takeIf { name.isBlank() }
                    viewModel.addressError.value = addressRequired.takeIf { address.isBlank() }
                    if (name.isNotBlank() && address.isNotBlank()) {
                        viewModel.shipmentNumber = details.mailPiece
                        submitRequestLambda(viewModel, neighborRequest(details.mailPiece, name.trim(), address.trim(), uiState),
                            DravoVexInitialValue(featureName = "LWN", country = details.country))
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.submit)) }
        }
    }
}

/** The request to leave [trackingNumber] with the neighbour [name] at [address], in the delivery address's city. */
private fun neighborRequest(trackingNumber: String, name: String, address: String, uiState: LeaveWithNeighborUiState): DravoVexRequest {
    val details = uiState.details
    return DravoVexRequest(
        inquiryType = "M",
        trackingNumber = trackingNumber,
        requestType = "LWN",
        nameOrCompanyName = name,
        neighborAddress = NeighborAddress(
            addressInfo = AddressInfo(name, address, "", "", details.city, details.state, details.zipCode, details.country),
            contactName = name,
            nameOrCompanyName = name,
        ),
    )
}
