/*
 * Wraps a PickUpResponse under a JSON "response" key. When built without arguments, it holds an
 * empty PickUpResponse rather than null.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PickUpUPSLocationResponse(
        @JsonProperty("response") var response: PickUpResponse? = PickUpResponse(),
)
