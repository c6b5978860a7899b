/*
 * Wraps a Response under the JSON key "response". Its default is an empty Response(), so the
 * property itself is never null.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SubmitDCOResponse(
    @JsonProperty("response")
    val response: Response = Response()
) {

}
