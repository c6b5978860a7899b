/*
 * Holds the FMD card's display state, with the map starting expanded and the tracking-status map
 * starting empty.
 */
package com.galberio.mobile.android.tracking.home.model

data class HomepageFMDCardState(
    val trackingNumber: String = "",
    val shipments: List<ToMeShipments> = emptyList(),
    val estimatedDelivery: String = "",
    val hasTimeWindow: Boolean = false,
    val enableFMDMap: Boolean = false,
    val isMapExpanded: Boolean = true,
    val fmdMapTrackingStatus: HashMap<String, Boolean> = hashMapOf(),
    val fmdPlaceholderImage: Int? = null
) {
    /**
     * True only for exactly one shipment, so an empty list gives false.
     */
    fun isSingleShipment(): Boolean = shipments.size == 1
}
