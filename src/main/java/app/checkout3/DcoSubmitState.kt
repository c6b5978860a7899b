package app.checkout3

import app.uistate.ChargeState
import com.galberio.mobile.android.payment.checkout.data.model.WelviNixResponse
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse

/**
 * submitResponse can be set at construction, while welviNixResponse starts null and is
 * assigned later.
 */
class DcoSubmitState(
    var submitResponse: SubmitDCOResponse? = null,
) : ChargeState() {
    var welviNixResponse: WelviNixResponse? = null
}
