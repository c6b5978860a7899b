package changedelivery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import app.changedelivery.ChangeDeliveryViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipAddress
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import premiumupgradestate.PremiumUpgradeActions
import premiumupgradestate.PremiumUpgradeUiState

/**
 * The delivery change options of a shipment whose receiver the app knows: one row per option the
 * router put in the view model's change list (in the order it sorted them); a row opens that
 * change's screen for the shipment ([ChangeDeliveryViewModel.mailPieceId]). The premium upgrade is
 * offered for the same shipment.
 */
@Composable
fun ChangeDeliveryKnownScreen(
    navController: NavController,
    viewModel: ChangeDeliveryViewModel,
    trackingDetails: String,
    shipmentDeliveryInstructions: ShipmentDeliveryInstructions?,
    welviNixRequestJson: String,
    premiumUpgradeProps: PremiumUpgradeUiState,
    premiumUpgradeCallbacks: PremiumUpgradeActions,
    showSnackBar: (String, androidx.compose.material3.SnackbarDuration, String) -> Unit,
) {
    LaunchedEffect(viewModel.mailPieceId) { premiumUpgradeCallbacks.calculatePremiumUpgrades(viewModel.mailPieceId) }
    val labels = stringArrayResource(R.array.change_delivery_options)
    val neighbour = stringResource(R.string.leave_with_neighbor)
    val window = stringResource(R.string.change_delivery_window_title)
    val redeliver = stringResource(R.string.redeliverToMyAddress)
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.change_delivery), style = MaterialTheme.typography.titleLarge)
        for (option in viewModel.changeDeliveryOptions) {
            val label = when (option.featureName) {
                "LWN" -> neighbour
                "FD" -> labels[2]
                "RTS" -> labels[3]
                "RETAIL" -> labels[1]
                "CDW" -> window
                "RD" -> labels[0]
                "RMA" -> redeliver
                else -> option.featureName
            }
            Text(
                label,
                Modifier.fillMaxWidth().clickable {
                    val known = navController.currentBackStackEntry
                    // The return reasons the details handed over go on to the return's screen.
                    known?.savedStateHandle?.set("returnReasons", viewModel.returnReasons)
                    val route = known?.toRoute<WelviNixDestination.ChangeDeliveryKnown>()
                    destinationOf(option.featureName, viewModel, route?.commonChangeDeliveryOption, route?.shipToAddOption, route, welviNixRequestJson)
                        ?.let { navController.navigate(it) }
                }
                    .padding(vertical = 12.dp),
            )
        }
    }
}

/**
 * The screen of the change [featureName] for the view model's shipment (none yet for the other changes); a
 * pickup location is looked for near the shipment's delivery address; another
 * day offers the [dates] of the details (a JSON list, as the route carries them), a delivery window the windows the
 * details handed over, for the country and postal code of the shipment's delivery address ([shipTo], as JSON);
 * another address the form for the address, with the details' contact ([known]) as its requester, in the
 * delivery address's country; another delivery to the address the delivery as the details show it and
 * the change request ([request], as JSON).
 */
private fun destinationOf(featureName: String, viewModel: ChangeDeliveryViewModel, dates: String?, shipTo: String?,
    known: WelviNixDestination.ChangeDeliveryKnown?, request: String): WelviNixDestination? =
    when (featureName) {
        "LWN" -> WelviNixDestination.DravoVex(mailPieceId = viewModel.mailPieceId)
        "FD" -> WelviNixDestination.ChangeDeliveryDate(mailPieceId = viewModel.mailPieceId, featureName = "FD",
            scheduledDeliveryDateList = if (dates.isNullOrBlank() || dates == "null") "[]" else dates)
        "RTS" -> WelviNixDestination.ReturnToSender(mailPieceId = viewModel.mailPieceId)
        "RETAIL" -> {
            val address = runCatching { jacksonObjectMapper().readValue(shipTo.orEmpty(), ShipAddress::class.java) }.getOrNull()
            WelviNixDestination.FindALocation(programName = featureName, mailPiece = viewModel.mailPieceId,
                trackingNumber = viewModel.mailPieceId, countryCode = address?.countryCode.orEmpty(),
                postalCode = address?.postalCode.orEmpty(), searchAddress = shipTo.orEmpty())
        }
        "CDW" -> {
            val address = runCatching { jacksonObjectMapper().readValue(shipTo.orEmpty(), ShipAddress::class.java) }.getOrNull()
            WelviNixDestination.ChangeDeliveryWindow(mailPieceId = viewModel.mailPieceId,
                deliveryTimeWindows = jacksonObjectMapper().writeValueAsString(viewModel.deliveryTimeWindow),
                categoryType = address?.countryCode.orEmpty(), mailCategory = address?.postalCode.orEmpty())
        }
        "RD" -> {
            val address = runCatching { jacksonObjectMapper().readValue(shipTo.orEmpty(), ShipAddress::class.java) }.getOrNull()
            WelviNixDestination.DeliverAnotherAddress(requesterName = known?.contactName, requesterPhone = known?.contactPhoneNumber,
                requesterEmail = known?.contactEmail, deliveryDate = known?.commitDate, trackingNumber = viewModel.mailPieceId,
                interceptOption = featureName, country = address?.countryCode.orEmpty(),
                changeDeliveryType = viewModel.changeDeliveryType, mailPieceId = viewModel.mailPieceId)
        }
        "RMA" -> WelviNixDestination.RedeliverToAddress(mailPieceId = viewModel.mailPieceId, trackingPackage = viewModel.trackingPackage,
            rtsWelviNixRequest = request, selectedDeliveryBeginTime = viewModel.selectedDeliveryBeginTime,
            selectedDeliveryEndTime = viewModel.selectedDeliveryEndTime, deliveryWindow = known?.commitDate)
        else -> null
    }
