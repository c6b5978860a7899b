package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Define the options to find access point
 */
data class SearchOption(
    @JsonProperty("OptionType")
    val optionType: AccessPointStatus? = null,
    @JsonProperty("OptionCode")
    val optionCode: List<Code>? = null,
    @JsonProperty("Relation")
    val relation: Code? = null
)
