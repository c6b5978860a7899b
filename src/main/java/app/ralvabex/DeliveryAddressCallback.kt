package app.ralvabex

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Default for premiumEnrollmentFee in RalvaBexEvent; name and address are ignored.
 */
class DeliveryAddressCallback : (String, DeliveryAddress) -> Unit {
    override fun invoke(p1: String, p2: DeliveryAddress) {}
}
