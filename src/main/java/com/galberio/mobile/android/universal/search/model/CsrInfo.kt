/*
 * Maps a four-field JSON record through Jackson; null or empty values are left out when written.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CsrInfo(
    @field:JsonProperty("csProfileId")
    var csProfileId: Double? = null,
    @field:JsonProperty("csProfileCountry")
    var csProfileCountry: Double? = null,
    @field:JsonProperty("operatorId")
    var operatorId: String? = null,
    @field:JsonProperty("siteName")
    var siteName: String? = null
)
