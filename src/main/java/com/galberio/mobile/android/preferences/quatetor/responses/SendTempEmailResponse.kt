package com.galberio.mobile.android.preferences.quatetor.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class to hold send temp email response.
 *
 * @param responseCode response code.
 * @param errorResponse error response object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SendTempEmailResponse(@field:JsonProperty("responseCode") val responseCode: Int? = null,
                                 @field:JsonProperty("response") val errorResponse: ErrorResponse? = null)
