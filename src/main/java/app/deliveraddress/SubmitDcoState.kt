package app.deliveraddress

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model.SubmitDCOResponse

/**
 * Starts with an empty SubmitDCOResponse, so readers never get null before a submit.
 */
class SubmitDcoState(var submitDcoResponse: SubmitDCOResponse = SubmitDCOResponse()) :
    DataStateHolder()
