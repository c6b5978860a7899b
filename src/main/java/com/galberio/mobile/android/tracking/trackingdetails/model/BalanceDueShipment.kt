/*
 * Parcelable summary of one shipment with a balance due, holding its identifying text and
 * notifications, which default to an empty list.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceDueShipment(
    val trackingNumber: String = "",
    val nickname: String = "",
    val shipFromName: String = "",
    val notifications: List<BalanceDueShipmentNotification> = listOf()
) : Parcelable
