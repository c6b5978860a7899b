/*
 * Bundles a fee-request callback taking locale and delivery address; defaults to no-op.
 */
package premium.enrollment

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

data class PremiumInfoEvent(
    val getPremiumEnrollmentFee: ( locale: String, deliveryAddress: DeliveryAddress ) -> Unit = { _, _ -> }
)
