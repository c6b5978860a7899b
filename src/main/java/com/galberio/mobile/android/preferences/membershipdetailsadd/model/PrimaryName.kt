package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class is mapped to names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PrimaryName(
    @JsonProperty("firstName")
    val firstName: String? = "",
    @JsonProperty("middleInitial")
    val middleInitial: String? = "",
    @JsonProperty("lastName")
    val lastName: String? = "",
    @JsonProperty("suffix")
    val suffix: String? = "",
    @JsonProperty("dob")
    val dob: String? = "",
    @JsonProperty("nicknames")
    val nicknames: List<String>? = emptyList(),
    @JsonProperty("verified")
    val verified: String? = ""
)
