/*
 * Bundles the FMD card's callbacks for map toggling, shipment clicks and load events, each
 * defaulting to a no-op.
 */
package com.galberio.mobile.android.tracking.home.model

data class HomepageFMDCardEvent(
    val onToggleMapExpansion: () -> Unit = {},
    val onShipmentClick: (String, String) -> Unit = { _, _ -> },
    val onFmdLoaded: (String) -> Unit = {}
)
