/*
 * Suspending action that sends the stored delivery address and location id to getSelriRelDetails
 * only when isObbeDorSaved is true; it ignores the scope argument.
 */
package app.dallenor.ui

import app.core.RedirectCheckoutEvent
import app.core.RedirectCheckoutState
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.coroutines.CoroutineScope

/**
 * If currently on saved hold path, pass the delivery address and location id to the callback.
 */
internal class ApplyDeliveryAddressAction(
    private val redirectState: RedirectCheckoutState,
    private val locationCallback: RedirectCheckoutEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val useSaved = redirectState.redirectCheckoutInitialValue.isObbeDorSaved
        if (useSaved) {
            // Null fields become a default DeliveryAddress and an empty string, so the callback
            // never receives null.
            locationCallback.getSelriRelDetails(
                redirectState.dalleNorData.deliveryAddress ?: DeliveryAddress(),
                redirectState.dalleNorData.locationId ?: ""
            )
        }
    }
}
