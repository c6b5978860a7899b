/*
 * Suspend action that parses the state's delivery address from JSON into a DeliveryAddress with a
 * fresh Jackson mapper, then requests the premium enrollment fee for that address and the
 * enrollment locale.
 */
package app.premium5

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.coroutines.CoroutineScope
import premium.enrollment.PremiumInfoEvent
import premium.enrollment.PremiumInfoState

internal class DeliveryAddressLoader(
    private val resultHandler: PremiumInfoEvent,
    private val state: PremiumInfoState,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Malformed JSON, or JSON that does not match DeliveryAddress, makes Jackson throw here,
        // so the fee request is never made.
        resultHandler.getPremiumEnrollmentFee(
            state.enrollmentLocale,
            jacksonObjectMapper().readValue(state.deliveryAddress, DeliveryAddress::class.java)
        )
    }
}
