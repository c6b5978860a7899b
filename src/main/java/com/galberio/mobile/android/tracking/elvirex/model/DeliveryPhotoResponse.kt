/*
 * Wraps DeliveryPhotoData under the JSON key "response", and defaults to an instance with all
 * fields empty when that key is missing.
 */
package com.galberio.mobile.android.tracking.elvirex.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryPhotoResponse(
    @JsonProperty("response")
    val response: DeliveryPhotoData = DeliveryPhotoData()
)
