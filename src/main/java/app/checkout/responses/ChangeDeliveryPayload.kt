package app.checkout.responses

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.WelviNixResponseModel

/** A change of delivery's answer, with where its request stands. */
class ChangeDeliveryPayload(var data: WelviNixResponseModel? = null) : DataStateHolder() {
    /** The compiled form that callers write as `ChangeDeliveryPayload(0)`: the mask of defaulted arguments, all of them here. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
