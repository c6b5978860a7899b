/*
 * Carries tracking, shipment and transaction identifiers as mutable strings, each defaulting to
 * empty.
 */
package com.galberio.mobile.android.payment.shipping.label.data

data class CancelShipmentRequest(
    var trackingNumber: String = "",
    var shipmentIdNumber: String = "",
    var transactionId: String = ""
)
