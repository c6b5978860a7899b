package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * UI Model for Healthcare packages
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
class HealthcarePackage(
    @JsonProperty("trackingNumber")
    val trackingNumber: String = "",

    @JsonProperty("shipper")
    val shipper: String = "",

    @JsonProperty("messageCTA")
    val messageCTA: String = "",

    @JsonProperty("imageUrl")
    val imageUrl: String = "",

    @JsonProperty("typeCode")
    val typeCode: String = "",

    @JsonProperty("message")
    val message: String = "",
)
