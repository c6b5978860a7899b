/*
 * Wraps a LocatorRequest for Jackson, omitting null or empty values and ignoring unknown
 * properties.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoreLocatorRequest(
    @field:JsonProperty(value = "LocatorRequest")
    val locatorRequest: LocatorRequest
)
