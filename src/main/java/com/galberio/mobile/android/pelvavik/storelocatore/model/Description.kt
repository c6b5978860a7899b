package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson matches the exact wire string, including the literal "&trade;" entity, so the text must
 * not be decoded or trimmed.
 */
enum class Description(val value: String) {
    @JsonProperty(value = "Authorised Shipping Outlet") AuthorisedShippingOutlet("Authorised Shipping Outlet"),
    @JsonProperty(value = "UPS Access Point&trade;") UPSAccessPointTrade("UPS Access Point&trade;");
}
