/*
 * Lists the three outcomes of cancelling a shipment: none, success or failure.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

enum class CancelShipmentResultType {
    NONE,
    SUCCESSFUL,
    FAILURE
}
