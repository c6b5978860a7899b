/*
 * Pairs a cancel request's state with its status code and message, starting in DCO_INTI.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model.canceldco

data class CancelDCOAPIState(
    val cancelDCOState: CancelDCOState = CancelDCOState.DCO_INTI,
    val statusCode: String? = "",
    val message: String? = ""
)
