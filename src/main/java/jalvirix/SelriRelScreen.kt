package jalvirix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.moremenu.actions.reportProfileMenuEvent
import app.support.AppConfig
import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import selrirel.form.SelriRelHomeEvent
import selrirel.form.SelriRelHomeState

/** The alternate delivery location screens' shared pieces. */
object SelriRelScreen {
    /**
     * Today's "open until" label of a location that closes at [closeTime] ("HHmm", e.g. "1900"):
     * 12-hour time in the US, 24-hour time elsewhere; empty when the closing time is unknown.
     */
    @JvmStatic
    @Composable
    fun ResolveLocationLabel(closeTime: String, country: String): String {
        val digits = closeTime.filter { it.isDigit() }
        if (digits.length < 3) return ""
        val hour = digits.dropLast(2).toInt()
        val minutes = digits.takeLast(2)
        val time = if (country.equals("US", ignoreCase = true)) {
            "${if (hour % 12 == 0) 12 else hour % 12}:$minutes ${if (hour < 12 || hour == 24) "AM" else "PM"}"
        } else {
            "%02d:%s".format(hour, minutes)
        }
        return "${stringResource(R.string.format_placeholder_open_until)} $time"
    }
}

/**
 * One of the home's locations: its heading (preferred or secondary), then the location's name and
 * address, or that none is chosen yet.
 */
@Composable
fun AddressDetails(isPreferredLocation: Boolean, state: SelriRelHomeState) {
    val address = if (isPreferredLocation) state.preferredLocationAddress else state.secondaryLocationAddress
    val formatted = if (isPreferredLocation) state.formattedPreferredLocationAddress else state.formattedSecondaryLocationAddress
    Text(
        text = stringResource(if (isPreferredLocation) R.string.preferred else R.string.common_secondary_label),
        style = MaterialTheme.typography.titleSmall,
    )
    if (address?.locationId.isNullOrEmpty()) {
        Text(text = stringResource(R.string.no_location_available), style = MaterialTheme.typography.bodyMedium)
    } else {
        if (address.locationName.isNotEmpty()) {
            Text(text = address.locationName, style = MaterialTheme.typography.bodyLarge)
        }
        Text(text = formatted.orEmpty(), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Shown in place of a secondary location: the delivery preference, and the link that goes on to
 * the locations near the address to choose a secondary one.
 */
@Composable
fun DeliveryTypeSummary(onSelect: NavController, state: SelriRelHomeState) {
    val scope = rememberCoroutineScope()
    Text(
        text = stringResource(
            if (state.preferenceType == PreferenceType.DELIVER_ALL) R.string.deliverAll_txt_deliverAll else R.string.choose_a_delivery_option
        ),
        style = MaterialTheme.typography.bodyMedium,
    )
    Text(
        text = stringResource(R.string.find_a_location),
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.padding_m))
            .clickable {
                scope.launch { AddSecondLocationTracker(state).track() }
                navigateToAdlList(onSelect, state, state.preferenceType, AddressType.SECONDARY)
            },
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** Reports the home showing both a preferred and a secondary location, in [scope]. */
fun trackInBothOptionsScreen(state: SelriRelHomeState, scope: CoroutineScope) {
    scope.launch {
        reportProfileMenuEvent(
            state.enrollmentAddress,
            "Profile Menu (known): My Preferences - Alternate Delivery Location - Both Locations Added Screen",
        )
    }
}

/**
 * The home's button: a removal is saved as delivery options without locations; otherwise the
 * deliver-all link's choice becomes the delivery preference and [SaveSelriRelAction] saves the
 * chosen locations, or goes on to the locations near the address while none is chosen.
 */
fun callIntoPreferences(
    isRemoveAdl: Boolean,
    isDeliverAll: Boolean,
    preferenceType: PreferenceType,
    state: SelriRelHomeState,
    viewModelEvent: SelriRelHomeEvent,
    navigator: NavController,
    scope: CoroutineScope,
) {
    if (isRemoveAdl) {
        state.isRemovingADL = true
        viewModelEvent.updateDeliveryOptionsCallback(state, AppConfig.updateDeliveryOptionsMessage)
        return
    }
    state.preferenceType = if (isDeliverAll) PreferenceType.DELIVER_ALL else PreferenceType.NOT_IN_1
    SaveSelriRelAction(
        !state.preferredLocationAddress?.locationId.isNullOrEmpty(),
        preferenceType,
        scope,
        navigator as NavHostController,
        mutableStateOf(false),
        state,
        viewModelEvent,
    )()
}
