package app.pass

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.account3.HomeViewModel
import app.profile.InStoreActivityEvents
import app.profile.StoreActivityUiState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import instore.model.InStoreActivityModel

/**
 * The pass's in-store activity (InStoreActivityUI): it reports its list screen and asks for the
 * activities when it opens with none (EmptyListCheckLambda), and
 * lists them, the loaded page's first; one opens its receipt (InStoreActivityReceiptUI), which
 * reads the activity from the saved state under "InStoreActivityModel".
 */
@Composable
fun PassWithSnackbar(
    navController: NavController,
    state: StoreActivityUiState,
    events: InStoreActivityEvents,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
) {
    LaunchedEffect(Unit, EmptyListCheckLambda(state, events))
    val activities = state.pagination?.value?.state?.inStoreActivityList.orEmpty().ifEmpty { state.activities }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.in_store_activity_label), style = MaterialTheme.typography.titleLarge)
        LazyColumn {
            items(activities) { activity ->
                Column(Modifier.fillMaxWidth().clickable {
                    navController.navigate(UpsPassAndLocatorDestination.InStoreActivityReceiptUI)
                    navController.currentBackStackEntry?.savedStateHandle?.set("InStoreActivityModel", activity)
                }.padding(vertical = 8.dp)) {
                    Text(activity.activityTypes, style = MaterialTheme.typography.titleMedium)
                    Text(listOfNotNull(activity.activityDate, activity.totalPrice).joinToString("  "))
                }
                HorizontalDivider()
            }
        }
    }
}

/** An in-store activity's receipt: its number, date, total and shipments. */
@Composable
fun ReturnRoute(
    navController: NavController,
    entry: NavBackStackEntry,
    model: InStoreActivityModel?,
    homeViewModel: HomeViewModel,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        if (model == null) return@Column
        Text(stringResource(R.string.in_store_receipt_number, model.receiptId.orEmpty()), style = MaterialTheme.typography.titleLarge)
        Text(listOfNotNull(model.activityDate, model.dropOffTime).joinToString("  "))
        model.totalPrice?.let { Text(it) }
        model.shipmentList.forEach { shipment ->
            HorizontalDivider()
            Text(listOfNotNull(shipment.name, shipment.trackingNumber, shipment.price).joinToString("  "))
        }
    }
}
