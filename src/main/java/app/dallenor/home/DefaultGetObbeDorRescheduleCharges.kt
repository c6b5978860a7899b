/*
 * Default reschedule-charges handler that takes a delivery address and does no work.
 */
package app.dallenor.home

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

class DefaultGetObbeDorRescheduleCharges : (
    DeliveryAddress,
) -> Unit {
    override fun invoke(enrollmentAddress: DeliveryAddress) = Unit
}
