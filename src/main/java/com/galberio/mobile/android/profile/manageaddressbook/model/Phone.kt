package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Phone number with its category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Phone(
    @field:JsonProperty("Number")
    val number: String? = null,
    @field:JsonProperty("phoneCategory")
    val phoneCategory: String? = null
)
