package selrirel.form

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * No-op default for getSelriRelDetails; the address and both strings are discarded.
 */
class IgnoreDeliveryAddressAction : (DeliveryAddress, String, String) -> Unit {
    override fun invoke(p1: DeliveryAddress, p2: String, p3: String) {
        // Ignore this callback
    }
}
