/*
 * Parcelable notice pairing an integer type code with its message text.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceDueShipmentNotification(
    val type: Int = 0,
    val message: String = ""
) : Parcelable
