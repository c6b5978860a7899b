/*
 * Lists the stages of a cancel request: initial, loading, failed or succeeded.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model.canceldco

enum class CancelDCOState {
    /**
     * Default state held by a new CancelDCOAPIState.
     */
    DCO_INTI,
    DCO_LOADING,
    DCO_ERROR,
    DCO_SUCCESS
}
