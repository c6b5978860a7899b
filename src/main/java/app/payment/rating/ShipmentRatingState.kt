/*
 * Mutable DataStateHolder carrying one ShipmentRatingResponse, default-constructed until
 * reassigned.
 */
package app.payment.rating

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse

class ShipmentRatingState(var shipmentRating: ShipmentRatingResponse = ShipmentRatingResponse()) : DataStateHolder()
