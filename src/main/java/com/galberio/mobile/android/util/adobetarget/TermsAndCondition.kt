/*
 * Binds one terms-and-conditions entry to JSON through Jackson, with each property tied to the key
 * in its annotation.
 */
package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null or "" values are left out on write, and unknown keys are skipped on read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TermsAndCondition(
    @JsonProperty("text")
    var text: String? = "",

    @JsonProperty("type")
    var type: String? = "",

    @JsonProperty("navigateTo")
    var navigateTo: String? = "",

    @JsonProperty("link")
    var link: String? = ""
)
