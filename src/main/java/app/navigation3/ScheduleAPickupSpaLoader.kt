/*
 * Reads the ScheduleAPickupSpa route from a back-stack entry and parses its JSON request string
 * into a SpaInitRequest. It then passes a copy carrying a pickup flag from the state's configData
 * to pellaRel.
 */
package app.navigation3

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.ReactDestination
import com.galberio.mobile.android.spa.model.SpaInitRequest
import pellarel.PellaRelState

class ScheduleAPickupSpaLoader(
    val backStackEntry: NavBackStackEntry,
    val pickupViewModel: PellaRelState
) {
    suspend fun load() {
        val screen = this.backStackEntry.toRoute<ReactDestination.ScheduleAPickupSpa>()
        // Jackson throws if spaRequestObject is not valid JSON for SpaInitRequest, and pellaRel is
        // then never called.
        val spaInitRequest = jacksonObjectMapper().readValue(screen.spaRequestObject, SpaInitRequest::class.java)
        val configurationManager = this.pickupViewModel.configData
        // Only the CPC pickup flag is taken from the remote configuration
        this.pickupViewModel.pellaRel(
            spaInitRequest.copy(
                configurationManager?.pickups?.pickUpConfig?.cpcPickupAndroid
            )
        )
    }
}
