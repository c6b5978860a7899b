package findlocationui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.pickup2.PickUpUpsLocationViewModel
import app.support.ErrorMessageTables
import app.ui.AppButton
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import components.TopBar
import findlocationstate.FindLocationActions
import findlocationstate.FindLocationUiState

/**
 * The carrier locations a package can be delivered to instead: on opening, those near the address
 * the route hands over (the view model's searchAddress, else its postal code); a new search for the
 * words typed. A location chosen and confirmed goes to the access point's contact form, with the
 * location handed over under "LocationAccessValue" as the other location lists do.
 */
@Composable
fun FindALocationScreen(
    navController: NavController,
    viewModel: PickUpUpsLocationViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    uiState: FindLocationUiState,
    actions: FindLocationActions,
) {
    val context = LocalContext.current
    val search by uiState.isLoading.collectAsState()
    val query = remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        if (uiState.searchResults.value.isEmpty()) {
            actions.onSearch(viewModel.searchAddress.ifEmpty { viewModel.postalCode })
        }
    }
    // A failed search is told once, then cleared.
    LaunchedEffect(search.error) {
        if (search.error) {
            showSnackBar(
                search.errorMessage?.takeIf { it.isNotEmpty() } ?: ErrorMessageTables.getApiErrorMessage(context, search.errorCode),
                SnackbarDuration.Short, "failed",
            )
            actions.onDismissError()
        }
    }
    Column(Modifier.fillMaxSize()) {
        TopBar(
            title = stringResource(R.string.quick_action_find_a_location),
            navigationIcon = painterResource(R.drawable.ic_back_arrow),
            onNavigationClick = { navController.popBackStack() },
            navigationIconContentDescription = stringResource(R.string.toolbar_back_content_description),
        )
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            label = { Text(stringResource(R.string.search)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (query.value.isNotBlank()) actions.onSearch(query.value) }),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
        if (search.loading) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        } else if (uiState.searchResults.value.isEmpty()) {
            Text(stringResource(R.string.no_locations_found), Modifier.padding(16.dp))
        }
        LazyColumn(Modifier.weight(1f)) {
            items(uiState.searchResults.value) { location ->
                val chosen = uiState.selectedLocation.value == location
                Column(
                    Modifier.fillMaxWidth().clickable { actions.onLocationSelected(location) }.padding(16.dp),
                ) {
                    Text(
                        location.storeName,
                        style = if (chosen) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyLarge,
                        color = if (chosen) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    )
                    Text(location.storeAddress, style = MaterialTheme.typography.bodyMedium)
                    Text("${location.distance} ${location.distanceUOM}", style = MaterialTheme.typography.bodySmall)
                }
                HorizontalDivider()
            }
        }
        AppButton(
            text = stringResource(R.string.change_delivery_select_location_button),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = {
                val location = actions.onConfirmLocation() ?: return@AppButton
                navController.currentBackStackEntry?.savedStateHandle?.set("LocationAccessValue", location)
                navController.navigate(
                    WelviNixDestination.AccessPoint(
                        trackingPackage = viewModel.trackingNumber,
                        mailPiece = viewModel.mailPiece,
                        deliveryOption = viewModel.featureID,
                        locationName = location.storeName,
                        address = location.storeAddress,
                        accessPointFlag = location.locationType,
                    )
                )
            },
        )
    }
}
