/*
 * Takes a delivery-options list and does nothing; it is the default getFilteredOptionsList of
 * UpgradeToUpsGroundEvent.
 */
package app.upgrade.state

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions

class NonEligibleListIgnoreAction : (List<DeliveryOptions>) -> Unit {
    override fun invoke(it: List<DeliveryOptions>) {}
}
