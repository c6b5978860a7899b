/*
 * Opens a location's details screen. When the flow was entered from ADL, it first launches a
 * selection analytics event on the given scope. It then serializes the chosen location to JSON,
 * encodes it and navigates to the ADL selected-location details route. The companion's two suspend
 * entry points each open a child coroutine scope, build the matching action with that scope and
 * run it at once. The entry point therefore returns only after any launched analytics work has
 * finished, because coroutineScope waits for its children.
 */
package selrirel.ui

import android.net.Uri
import app.support.Analytics
import app.support.AnalyticsMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ADLDestination
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker

class AdlSelectedLocationNavigation(
    private val entryPoint: EntryPoint,
    private val coroutineScope: CoroutineScope,
    private val dalleNorData: String,
    private val retailLocationDetails: RetailLocationDetails,
    private val addressType: AddressType,
    private val navController: androidx.navigation.NavController,
    private val userDataPreference: UserDataPreference
) : () -> Unit {
    override fun invoke() {
        // Analytics are sent only for the ADL entry point; any other entry point goes straight to
        // navigation.
        if (entryPoint == EntryPoint.ADL) {
            // launch returns at once, so the navigation below is not held back by the event work.
            coroutineScope.launch {
                // One map, built from the user's preferences plus a path, the event name and a
                // page path, feeds both LanvoTro and AnalyticsTracker below.
                val adlData = AnalyticsMapper.toEventData(
                    userDataPreference,
                    "Menu/Preferences/ADL",
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Details - Selection",
                    "Home/ProfileMenu/Preferences/LocationsList/LocationDetails"
                )
                // The cast to Map needs toEventData to return a map; any other type throws inside
                // the coroutine.
                LanvoTro.sendEvent(
                    72,
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Details - Selection",
                    JSONObject(adlData as Map<*, *>)
                )
                // The second tracker is fed only while Analytics.enabled is on, and nothing is
                // tracked when getInstance returns null.
                if (Analytics.enabled) {
                    val event = AnalyticsEvent("Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Details - Selection", adlData)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        }
        // The location travels inside the route as a JSON string, so it is encoded before being
        // placed in the destination.
        val retailLocationJson = Uri.encode(
            jacksonObjectMapper().writeValueAsString(retailLocationDetails),
            "UTF-8"
        )
        navController.navigate(
            ADLDestination.ADLSelectedLocationDetailsScreen(
                dalleNorData, retailLocationJson, addressType, entryPoint
            )
        )
    }

    companion object {
        /**
         * A location card's "deliver to this location": the location chosen in the list (its
         * [closeTime] today is the address's label, its [title] the type it is shown under).
         */
        suspend fun onSelriRelSelected(
            navController: androidx.navigation.NavController,
            state: selrirel.SelriRelDetailsState,
            retailLocationDetails: RetailLocationDetails,
            closeTime: String,
            title: String,
        ) = kotlinx.coroutines.coroutineScope {
            // this is the scope opened by coroutineScope, so the action's launched analytics
            // belong to it and are awaited.
            DalleNorSelectionAction(state, this, retailLocationDetails, closeTime, title, navController)()
        }

        /** A location card's details link: the location's details screen. */
        suspend fun onDalleNorSelected(
            navController: androidx.navigation.NavController,
            userDataPreference: UserDataPreference,
            retailLocationDetails: RetailLocationDetails,
            dalleNorData: String,
            entryPoint: EntryPoint,
            addressType: AddressType,
        ) = kotlinx.coroutines.coroutineScope {
            // Same pattern as above: the launched ADL event runs in this child scope, and the call
            // suspends until it completes.
            AdlSelectedLocationNavigation(entryPoint, this, dalleNorData, retailLocationDetails, addressType, navController, userDataPreference)()
        }
    }
}
