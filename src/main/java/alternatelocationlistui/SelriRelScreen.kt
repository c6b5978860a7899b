package alternatelocationlistui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.AppToolbar
import com.galberio.mobile.android.R
import selrirel.SelriRelDetailsEvent
import selrirel.SelriRelDetailsState
import selrirel.ui.DeliveryOptionsScreen
import selrirel.ui.LocationHeader
import selrirel.ui.LocationsLookupSection

/**
 * The alternate delivery location list: the locations near the search address, nearest first,
 * each a card with its details link and its "deliver to this location" button. The locations
 * request reports its progress and failures through [LocationsLookupSection], the details request
 * through [DeliveryOptionsScreen], which also reports a search that found no location and goes
 * back.
 */
@Composable
fun SelriRelScreen(
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    state: SelriRelDetailsState,
    events: SelriRelDetailsEvent
) {
    val navHostController = navController as NavHostController
    Scaffold(
        topBar = {
            val back = stringResource(R.string.common_back_description)
            AppToolbar(
                navigationIcon = painterResource(2131231331),
                navigationIconContentDescription = back,
                title = stringResource(R.string.deliver_to_alt_location),
                titleContentDescription = stringResource(R.string.deliver_to_alt_location),
                navigationIconLabel = back,
                navigationIconHint = back,
                onNavigationIconClick = { navController.popBackStack() }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            LocationsLookupSection(navHostController, showSnackBar, state.completeGetLocationsState, events)
            DeliveryOptionsScreen(navHostController, showSnackBar, state, events, state.completeGetLocationDetailsState)
            LazyColumn(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dimen_8dp))) {
                itemsIndexed(state.locationDetailsList) { index, details ->
                    LocationHeader(index, details, navHostController, state)
                }
            }
        }
    }
}
