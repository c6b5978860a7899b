package app.chargeinfo

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoResponse

/** The charge info request's answer with the data state of the request that filled it. */
class ChargeInfoState(var response: GetChargeInfoResponse? = null) : DataStateHolder() {
    /** The answer under the name that the charge info mapping sets it by. */
    var chargeInfo: GetChargeInfoResponse?
        get() = response
        set(value) { response = value }
}
