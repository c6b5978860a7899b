/*
 * Maps one access point from JSON with capitalized keys; each field is nullable and stays null
 * when its key is absent.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AccessPointInformation(
    @JsonProperty("PublicAccessPointID")
    val publicAccessPointID: String? = null,
    @JsonProperty("ImageURL")
    val imageURL: String? = null,
    @JsonProperty("BusinessClassificationList")
    val businessClassificationList: BusinessClassificationList? = null,
    @JsonProperty("AccessPointStatus")
    val accessPointStatus: AccessPointStatus? = null
)
