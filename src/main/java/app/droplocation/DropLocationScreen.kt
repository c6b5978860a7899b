package app.droplocation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

/**
 * A store's details, opened from the locator's list: its name, address, phone and the opening
 * hours of each day.
 */
@Composable
fun dropLocationScreen(
    navigateFrom: String?,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    dropLocationModel: DropLocationModel?,
    state: StoreLocatorState,
    events: StoreLocatorEvents,
) {
    val address = dropLocationModel?.addressKeyFormat
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(address?.consigneeName.orEmpty(), style = MaterialTheme.typography.titleLarge)
        Text(address?.fullAddress.orEmpty())
        address?.phoneNumber?.takeIf { it.isNotBlank() }?.let { Text(it) }
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.hours), style = MaterialTheme.typography.titleMedium)
        dropLocationModel?.operatingHourModel?.locationHours.orEmpty().forEach { Text("${it.day}: ${it.openHour}") }
    }
}
