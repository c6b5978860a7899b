/*
 * Adds a holder for the pickup location state to the base form state; data-class equals and copy
 * cover only that holder.
 */
package app.accesspoint

import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.PickUpUPSLocationResponse

data class PickUpAtUPSLocationUserState(

    val pickupatUPSLocationState: StateHolder<PickUpUpsLocationState> =
        StateHolder(
            PickUpUpsLocationState(PickUpUPSLocationResponse())
        )
) : PickUpAtUPSLocationBaseState()
