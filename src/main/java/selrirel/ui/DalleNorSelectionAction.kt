/*
 * Handles choosing a location from the list. It first records analytics: an ADL selection event
 * for the ADL entry point, otherwise a tag action. For ADL it then maps the chosen location into
 * the preferred or secondary slot, as state.addressType directs, and keeps the other slot from the
 * initial value. It writes both slots plus two flags into the previous back stack entry's saved
 * state and pops back. For any other entry point, it encodes the location as JSON and navigates to
 * the redirect checkout screen with the initial dalleNorData.
 */
package selrirel.ui

import android.net.Uri
import app.support.Analytics
import app.support.AnalyticsMapper
import app.hold.TealiumTag
import app.location2.SelriRelMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.DalleNorDestination
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import selrirel.SelriRelDetailsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker

class DalleNorSelectionAction(
    private val state: SelriRelDetailsState,
    private val coroutineScope: CoroutineScope,
    private val retailLocationDetails: RetailLocationDetails,
    private val addressLabel: String,
    private val title: String,
    private val navController: androidx.navigation.NavController,
) : () -> Unit {
    override fun invoke() {
        // Read once, this value supplies the slot that is not replaced, the preference type and,
        // outside ADL, the dalleNorData for the route.
        val initialValue = state.selriRelInitialValue
        if (state.entryPoint == EntryPoint.ADL) {
            coroutineScope.launch {
                val adlData = AnalyticsMapper.toEventData(
                    state.userDataPreference ?: UserDataPreference(),
                    "Menu/Preferences/ADL/LocationsList/SelectLocation",
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Select - Selection",
                    "Home/ProfileMenu/Preferences"
                )
                LanvoTro.sendEvent(
                    72,
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Select - Selection",
                    JSONObject(adlData as Map<*, *>)
                )
                if (Analytics.enabled) {
                    val event = AnalyticsEvent("Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Select - Selection", adlData)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        } else {
            // The click tag is looked up in the tag map and run only if present; a missing entry
            // does nothing.
            coroutineScope.launch {
                state
                    .dalleNorTealiumUtil
                    .tagActions[TealiumTag.SELECT_HOLD_LOCATION_LIST_CLICK_TAG]
                    ?.invoke()
            }
        }

        if (state.entryPoint == EntryPoint.ADL) {
            coroutineScope.launch {
                // The selection tracker runs in its own coroutine, so it does not delay the
                // saved-state writes and the pop below.
                AdlSelectionTracker(state)(this)
            }
            // Both slots start from the initial selection, and only the one matching addressType
            // is replaced, so the other choice survives the trip back.
            var preferredAddressSelected: SelriRelAddress? =
                initialValue.selectedPreferredAddress
            var secondaryAddressSelected: SelriRelAddress? =
                initialValue.selectedSecondaryAddress
            if (state.addressType == AddressType.PREFERRED) {
                // If the location has no address, the slot becomes null instead of keeping its
                // earlier value; for example, PREFERRED with a null address sends
                // selectedPreferredAddress as null.
                preferredAddressSelected =
                    retailLocationDetails.address?.let {
                        // A null locationType is passed as an empty code, and because locationId
                        // and locationName go through toString, a null one arrives as the text
                        // "null".
                        retailLocationDetails
                            .locationType
                            .orEmpty()
                            .let { locationType ->
                                SelriRelMapper.toSelriRelAddress(
                                    details = it,
                                    locationTypeCode = locationType,
                                    locationId = retailLocationDetails.locationId.toString(),
                                    locationName = retailLocationDetails.locationName.toString(),
                                    todaysHours = addressLabel
                                )
                            }
                    }

                // After mapping, the address's locationType is overwritten with the display title,
                // so the type code only reaches the mapper.
                preferredAddressSelected?.locationType = title
            } else {
                secondaryAddressSelected =
                    retailLocationDetails.address?.let {
                        retailLocationDetails
                            .locationType
                            .orEmpty()
                            .let { locationType ->
                                SelriRelMapper.toSelriRelAddress(
                                    details = it,
                                    locationTypeCode = locationType,
                                    locationId = retailLocationDetails.locationId.toString(),
                                    locationName = retailLocationDetails.locationName.toString(),
                                    todaysHours = addressLabel
                                )
                            }
                    }

                // Same overwrite as the preferred branch; on a null address the safe call skips
                // it.
                secondaryAddressSelected?.locationType = title
            }

            // The four values are written to the previous entry's saved state before popping
            // back; the screen receiving them reads these keys.
            with(navController) {
                previousBackStackEntry?.savedStateHandle?.set(
                    "isADLSaved",
                    false
                )
                // The preference type is passed back unchanged from the initial value.
                previousBackStackEntry?.savedStateHandle?.set(
                    "isDeliverAllSelected",
                    initialValue.preferenceType
                )
                previousBackStackEntry?.savedStateHandle?.set(
                    "selectedPreferredAddress",
                    preferredAddressSelected
                )
                previousBackStackEntry?.savedStateHandle?.set(
                    "selectedSecondaryAddress",
                    secondaryAddressSelected
                )
                // The pop comes after every write, so the previous entry already holds all four
                // keys when it becomes current again.
                popBackStack()
            }
        } else {
            coroutineScope.launch {
                state
                    .dalleNorTealiumUtil
                    .tagActions[TealiumTag.SELECT_HOLD_LOCATION_LIST_CLICK_TAG]
                    ?.invoke()
            }
            // The location is carried in the route as encoded JSON, just as on the details path.
            val retailLocationJson = Uri.encode(
                jacksonObjectMapper().writeValueAsString(retailLocationDetails),
                "UTF-8"
            )
            navController.navigate(
                DalleNorDestination.DalleNorRedirectCheckoutScreen(
                    initialValue.dalleNorData,
                    retailLocationJson, false
                )
            )
        }
    }
}
