package storecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

/**
 * The store tab's store: the user's own store ([isMyStore]) or the nearest one, with its name and
 * address; a tap opens its details (the store handed to the details screen as the locator does).
 */
@Composable
fun StoreDetailsCard(navController: NavHostController, isMyStore: Boolean, dropLocation: DropLocationModel?) {
    val address = dropLocation?.addressKeyFormat
    Column(
        Modifier.fillMaxWidth().clickable {
            navController.navigate(UpsPassAndLocatorDestination.StoreDetailUI("FROM_UPS_STORE_LOCATOR"))
            navController.currentBackStackEntry?.savedStateHandle?.set("store_location", dropLocation)
        }.padding(dimensionResource(2131165318))
    ) {
        Text(stringResource(if (isMyStore) R.string.store_locator_saved else R.string.store_locator_nearby), style = MaterialTheme.typography.titleSmall)
        Text(address?.consigneeName.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Text(address?.fullAddress.orEmpty())
    }
}

/**
 * The store tab without a store: location not usable ([isLocationUnavailable], with the way to the
 * device's location settings) or no store found near it (with the way to the store locator).
 */
@Composable
fun LocationErrorContent(isLocationUnavailable: Boolean, navController: NavHostController, openSettingClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(2131165318))) {
        if (isLocationUnavailable) {
            Text(stringResource(R.string.allow_location_access_to_see_relevant_store_locations))
            TextButton(onClick = openSettingClick) { Text(stringResource(R.string.open_settings)) }
        } else {
            Text(stringResource(R.string.no_locations_found))
            TextButton(onClick = {
                navController.navigate(UpsPassAndLocatorDestination.StoreLocator("FROM_UPS_STORE_LOCATOR"))
            }) { Text(stringResource(R.string.store_locator_title)) }
        }
    }
}
