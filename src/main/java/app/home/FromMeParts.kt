package app.home

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.account3.HomeViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.home.model.FromMeData
import com.galberio.mobile.android.tracking.home.model.FromMeTab
import com.galberio.mobile.android.tracking.home.model.FromMeViewOption
import com.galberio.mobile.android.tracking.home.model.HomeState
import kotlinx.coroutines.CoroutineScope
import utils.FromMeMenuOption

/** The choices of the "From me" list's selection bar. */
enum class SelectOption { CANCEL_SHIPMENTS }

/**
 * The options menu of a "From me" package: its tracking, its label, shipping it again, a pickup
 * (when [enablePickup]) and canceling it; [onOptionClick] gets the package and the entry chosen.
 */
@Composable
fun ActionRow(
    expanded: MutableState<Boolean>,
    trackingNumber: String,
    onOptionClick: (String, FromMeMenuOption) -> Unit,
    enablePickup: Boolean,
    shipFromCountryCode: String,
    shipToCountryCode: String,
    isMultiPackage: Boolean,
) {
    val options = buildList {
        add(FromMeMenuOption.TRACK to R.string.track)
        add(FromMeMenuOption.GET_LABEL to R.string.get_label_label)
        add(FromMeMenuOption.SHIP_AGAIN to R.string.ship_again_text)
        if (enablePickup) add(FromMeMenuOption.SCHEDULE_PICKUP to R.string.lbl_schedule_pickup)
        add(FromMeMenuOption.CANCEL_SHIPMENT to R.string.cancel_shipment)
    }
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        options.forEach { (option, label) ->
            DropdownMenuItem(
                text = { Text(stringResource(label)) },
                modifier = Modifier.testTag("from_me_menu_${option.name.lowercase()}_$trackingNumber"),
                onClick = {
                    expanded.value = false
                    onOptionClick(trackingNumber, option)
                },
            )
        }
    }
}

/** Runs the "From me" menu entry [option] for the package [trackingNumber]. */
fun handleFromMeMenuOption(
    trackingNumber: String,
    option: FromMeMenuOption,
    fromMeData: FromMeData,
    navController: NavController,
    onToggleCancelDialogState: (Boolean) -> Unit,
    onSetTrackingNumberForFromMe: (String) -> Unit,
    userDataPreference: UserDataPreference,
    context: Context,
    coroutineScope: CoroutineScope,
    showSnackBar: (String?, SnackbarDuration, String?) -> Unit,
    isPickupClicked: MutableState<Boolean>,
    onGetShippingComponent: (String) -> Unit,
) {
    when (option) {
        FromMeMenuOption.TRACK -> navigateToFromMeDetails(navController, fromMeData)
        FromMeMenuOption.GET_LABEL -> navController.navigate(
            HomeDestination.GetLabelUI(trackingNumber, fromMeData.formGroupId, fromMeData.shipFromAddress?.address?.countryCode.orEmpty())
        )
        FromMeMenuOption.SHIP_AGAIN -> onGetShippingComponent(trackingNumber)
        FromMeMenuOption.SCHEDULE_PICKUP -> {
            isPickupClicked.value = true
            navController.navigate(HomeDestination.HomeScreen(shouldNavigatePickup = true))
        }
        FromMeMenuOption.CANCEL_SHIPMENT -> {
            onSetTrackingNumberForFromMe(trackingNumber)
            onToggleCancelDialogState(true)
        }
    }
}

/** Opens the tracking details of a "From me" package. */
fun navigateToFromMeDetails(navController: NavController, fromMeData: FromMeData) {
    navController.navigate(TrackDestination.TrackingDetailsScreen(fromMeData.trackingNumber, navigateTabType = "fromMeTab"))
}

/** The bar under the "From me" list while packages are selected: how many, clear, and the selection's actions. */
@Composable
fun FromMeMultiSelectBar(
    isRefreshing: Boolean,
    selectedCount: Int,
    onClear: () -> Unit,
    options: List<FromMeMultiSelectOption>,
    onOption: (SelectOption) -> Unit,
) {
    if (selectedCount == 0 || isRefreshing) return
    Row(Modifier.fillMaxWidth().padding(8.dp).testTag("from_me_select_bar")) {
        Text(selectedCount.toString(), Modifier.padding(8.dp))
        TextButton(onClick = onClear) { Text(stringResource(R.string.cancel)) }
        options.filter { it.isDisplayed }.forEach { option ->
            TextButton(onClick = { onOption(option.button) }) { Text(stringResource(R.string.cancel_shipment)) }
        }
    }
}

/**
 * The "From me" list's rows: the packages by their bucket ([grouped]) or all in one list, each as
 * its card.
 */
fun LazyListScope.fromMeListItems(
    tabs: List<FromMeTab>,
    state: HomeState,
    homeViewModel: HomeViewModel,
    viewOptions: List<FromMeViewOption>,
    grouped: Boolean,
    selectedTrackingNumber: String?,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    isMoreOptionMenuExpanded: MutableState<Boolean>,
    isPickupClicked: MutableState<Boolean>,
    isRefreshing: Boolean,
) {
    val onSnackBar: (String?, SnackbarDuration, String?) -> Unit = { message, duration, label -> showSnackBar(message.orEmpty(), duration, label.orEmpty()) }
    if (grouped) {
        tabs.forEach { tab ->
            item(key = "bucket_${tab.bucketKey}") { SectionTitle(tab.displayBucketTitle, tab.bucketKey) }
            items(tab.bucketGroups, key = { "${tab.bucketKey}_${it.trackingNumber}" }) { fromMe ->
                FromMeContent(homeViewModel, fromMe, navController, onSnackBar, isMoreOptionMenuExpanded, isPickupClicked)
            }
        }
    } else {
        items(state.fromMeList, key = { it.trackingNumber }) { fromMe ->
            FromMeContent(homeViewModel, fromMe, navController, onSnackBar, isMoreOptionMenuExpanded, isPickupClicked)
        }
    }
}

/** A "From me" card's data for the design previews. */
data class PreviewPackageData(
    val trackingNumber: String,
    val recipientName: String,
    val city: String,
    val state: String,
    val statusCode: String,
    val statusDescription: String,
    val hasAlert: Boolean,
    val packageCount: String,
)
