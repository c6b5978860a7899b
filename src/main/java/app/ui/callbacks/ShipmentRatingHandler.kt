/*
 * Either applies a shipment rating to the owner's state or, for any other kind, sets a semantics
 * content description to the captured string. The rating path takes the first rating in a
 * ShipmentRatingState, updates the selected service card's price when the charge changed, and
 * shows or hides the discount.
 */
package app.ui.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.checkout3.ShipmentRatingState
import app.format.formatAmount

class ShipmentRatingHandler(private val kind: Int,
    private val captured: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val b = captured as WelviNixSubmitter
                val w = b.shipmentDetails
                // A non-ShipmentRatingState argument or an empty rating list does nothing.
                val h = p1 as? ShipmentRatingState
                h?.shipmentRatingResponse?.shipmentRatings?.firstOrNull()?.let { d0 ->
                    val f: Float? = d0.totalCharge?.toFloatOrNull()
                    val l0 = b.appliedOptions
                    val x = w.value
                    if (f != null) {
                        val s = x.selectedServiceCardItem?.serviceTotalPrice
                        // For totalCharge 12.5 against a stored 10.0, the card becomes totalPrice
                        // $12.5 and serviceTotalPrice 12.5; an unparsable charge or no selected
                        // card changes nothing.
                        if ((s == null) || (f != s)) {
                            x.selectedServiceCardItem?.copy(totalPrice = "$$f",
                                    serviceTotalPrice = f)?.let {
                                w.value = x.copy(selectedServiceCardItem = it)
                            }
                        }
                    }
                    // When formatAmount yields null, the discount is hidden and its amount is set
                    // to an empty string.
                    d0.discountedAmount.formatAmount()?.let {
                        l0.value = l0.value.copy(isShowDiscount = true, discountAmount = it)
                    } ?: kotlin.run {
                        l0.value = l0.value.copy(isShowDiscount = false, discountAmount = "")
                    }
                }
            }
            else -> {
                val b = captured as String
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = b
            }
        }
        return Unit
    }
}
