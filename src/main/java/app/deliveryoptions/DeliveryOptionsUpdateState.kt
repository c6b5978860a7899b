package app.deliveryoptions

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsResponse

/**
 * What the update-delivery-options service answered, with the request's
 * [DataStateHolder.dataState], message and error code.
 */
class DeliveryOptionsUpdateState(var response: UpdateDeliveryOptionsResponse? = null) : DataStateHolder()
