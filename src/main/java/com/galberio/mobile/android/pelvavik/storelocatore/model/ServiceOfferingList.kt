package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * define the list of service offering
 */
data class ServiceOfferingList(
    @JsonProperty("ServiceOffering")
    val serviceOffering: ArrayList<AccessPointStatus>? = ArrayList()
)
