package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  Mbox is data class which holds array of Options .
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Mbox(
    @field:JsonProperty("index")
    val index: Int? = null,
    @field:JsonProperty("name")
    val name: String? = "",
    @field:JsonProperty("options")
    val options: List<Option>? = null
)
