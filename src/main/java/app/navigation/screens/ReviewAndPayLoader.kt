/*
 * ReviewAndPayLoader is a suspend block that first stores the shipment details and end-of-day time
 * on the presenter. It then derives a combined ship date-time and the first package's details.
 * These go into a ReviewAndPayModel, which becomes the initial review-and-pay UI model.
 */
package app.navigation.screens

import app.compose.slots.PaymentCardUtils
import com.galberio.mobile.android.payment.reviewandpay.model.ReviewAndPayModel
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.ship.model.PackageItem
import app.support.UrlBuilder
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.WelviNixSubmitter
import app.payment.shipping.ReviewAndPayInitialUserState

internal class ReviewAndPayLoader(
    private val presenter: WelviNixSubmitter,
    private val shipmentDetails: ShipmentPackageDetails,
    private val endOfDayTime: String,
    private val holder: ReviewAndPayInitialUserState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.detailsState.value = shipmentDetails
        presenter.endOfDayTime = endOfDayTime
        // Without a selected service card, shipTime and shipDate are empty and isEndOfDay is
        // false, so time ends up null.
        val shipTime = shipmentDetails.selectedServiceCardItem?.shipTime ?: ""
        val shipDate = shipmentDetails.selectedServiceCardItem?.shipDate ?: ""
        val isEndOfDay = shipmentDetails.selectedServiceCardItem?.isEndOfTheDayService == true
        // End-of-day services and services without a ship time show the end-of-day time
        val time: String? = if (isEndOfDay || shipTime.isEmpty()) {
            // Take a non-end-of-day service with a non-empty shipDate and shipTime "10:00": time
            // is "10:00". An empty shipDate makes time null in both branches.
            if (shipDate.isNotEmpty()) endOfDayTime else null
        } else {
            if (shipDate.isNotEmpty()) shipTime else null
        }
        val shipDateTime = UrlBuilder.combine(shipDate, time)
        // Only the first package item feeds the model. With no items, the title and dimensions
        // become "" and formatWeight receives null.
        val item: PackageItem? = shipmentDetails.packageItems.firstOrNull()
        val model = ReviewAndPayModel(
            shipmentDetails.shipTo.name,
            shipmentDetails.shipTo.contactName,
            shipmentDetails.shipTo.streetAddress1,
            shipmentDetails.shipTo.streetAddress2,
            shipmentDetails.shipTo.streetAddress3,
            shipmentDetails.shipTo.city,
            shipmentDetails.shipTo.state,
            shipmentDetails.shipTo.zipCode,
            shipmentDetails.shipTo.phone,
            shipmentDetails.shipFrom.name,
            shipmentDetails.shipFrom.contactName,
            shipmentDetails.shipFrom.streetAddress1,
            shipmentDetails.shipFrom.streetAddress2,
            shipmentDetails.shipFrom.streetAddress3,
            shipmentDetails.shipFrom.city,
            shipmentDetails.shipFrom.state,
            shipmentDetails.shipFrom.zipCode,
            shipmentDetails.shipFrom.phone,
            shipmentDetails.selectedServiceCardItem?.shipTitle ?: "",
            shipmentDetails.selectedServiceCardItem?.serviceCode ?: "",
            shipDateTime,
            item?.title ?: "",
            item?.let { "${it.length}x${it.width}x${it.height} in" } ?: "",
            PaymentCardUtils.formatWeight(item?.weight)
        )
        // The model is assigned last, after all its fields have been computed from the
        // presenter-side inputs.
        holder.reviewAndPayInitialState.uiState.model = model
    }
}
