package app.ship.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.addressbook.viewmodel.ShipPackageViewModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel

/**
 * The rates of the service section follow the form's addresses: whenever the ship-from or ship-to
 * address changes, ShipAddressSyncLambda hands both to the entry fields' model, marks whether they
 * can be rated and asks for the rates again (fetched only while the addresses are valid).
 */
@Composable
fun observeShipServices(shipFrom: ShipPackageViewModel, entryFieldViewModel: EntryFieldViewModel, navController: NavController) {
    LaunchedEffect(
        shipFrom.shipFromShipData.value,
        shipFrom.shipToShipData.value,
        block = ShipAddressSyncLambda(entryFieldViewModel, shipFrom, navController)
    )
}

/** A service card's price: the text with its spoken description and its test tag. */
@Composable
fun servicePriceLabel(modifier: Modifier, description: String, price: String, testTag: String) {
    Text(
        text = price,
        modifier = modifier
            .semantics { contentDescription = description }
            .testTag(testTag),
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.titleMedium
    )
}
