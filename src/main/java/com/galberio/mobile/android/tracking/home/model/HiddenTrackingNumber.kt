package com.galberio.mobile.android.tracking.home.model

import java.util.Date

/**
 *data class for maintaining the hidden tracking numbers  from the HomePage
 */
data class HiddenTrackingNumber(
    /**
     * Tracking number
     */
    val trackingNumber: String = "",
    /**
     * Time stamp of hidden tracking number
     */
    val timeStamp:Date
)
