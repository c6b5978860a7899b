package com.galberio.mobile.android.tracking.trackingdetails.model

/**
 * Three states, so an unknown answer stays distinct from NOT_ELIGIBLE.
 */
enum class Eligibility {
    ELIGIBLE,
    NOT_ELIGIBLE,
    UNKNOWN
}
