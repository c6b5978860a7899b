package app.deliveraddress

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse

/**
 * Starts with an empty SubmitDCOResponse, so readers never get null before a submit; a null
 * response is replaced by an empty one too.
 */
class SubmitDcoState(submitDcoResponse: SubmitDCOResponse? = null) : DataStateHolder() {
    var submitDcoResponse: SubmitDCOResponse = submitDcoResponse ?: SubmitDCOResponse()
}
