/*
 * Maps a service entry's code, level code and description from JSON and ignores any other keys.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing key gives an empty string, but the fields stay nullable. When written, NON_EMPTY
 * leaves out null and empty values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Service(
        @JsonProperty("code")
        val code: String?= "",
        @JsonProperty("levelCode")
        val levelCode: String?= "",
        @JsonProperty("description")
        val description: String?= "")
