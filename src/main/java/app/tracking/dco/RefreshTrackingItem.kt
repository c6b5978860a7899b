/*
 * Refreshes the tracking screen. It picks a title, records a new history item for the current
 * shipment, and then publishes the details model as dcoState.
 */
package app.tracking.dco

import app.support.DateTimeUtil
import app.tracking3.TrackingDetailState
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import java.util.UUID

class RefreshTrackingItem(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend operator fun invoke() {
        val trackHistoryRepository = viewModel.trackHistoryRepository
        val trackDetailsService = viewModel.repository
        viewModel.selectedTrackingNumber = viewModel.nickNameState.value.value

        // The title falls back from nickname to country to carrier. ifBlank skips whitespace-only
        // values, so a nickname of three spaces yields the country.
        viewModel.errorMessage.value = viewModel.selectedTrackingNumber.ifBlank {
            trackDetailsService.getTrackingCountry().ifBlank {
                trackDetailsService.getTrackingCarrier()
            }
        }

        // A new UUID is made on each call, so every refresh builds an item with a different id,
        // even for the same tracking number.
        val itemId = UUID.randomUUID().toString()
        val trackingNumber = trackDetailsService.getTrackingNumber()
        val trackingKey = trackDetailsService.getTrackingKey()
        val carrier = trackDetailsService.getTrackingCarrier()
        // The nickname read on the line above is also stored in the history item.
        val nickName = viewModel.selectedTrackingNumber
        val accessDate = DateTimeUtil.getIsoNow()

        val item = TrackingItem(
            itemId = itemId,
            carrier = carrier,
            trackingKey = trackingKey,
            nickName = nickName,
            trackingNumber = trackingNumber,
            accessDate = accessDate
        )

        trackHistoryRepository.setTrackingItem(item)
        trackHistoryRepository.saveTrackingItem(item)

        viewModel.dcoState.value = TrackingDetailState(
            trackingDetailsResponse = trackDetailsService.getTrackingDetailsModel()
        )
    }
}
