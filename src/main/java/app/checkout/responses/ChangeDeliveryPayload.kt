package app.checkout.responses

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.WelviNixResponseModel

/** A change of delivery's answer, with where its request stands. */
class ChangeDeliveryPayload(var data: WelviNixResponseModel? = null) : DataStateHolder()
