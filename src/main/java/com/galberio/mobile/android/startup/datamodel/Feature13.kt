/*
 * Maps a JSON object holding one optional list of locale strings.
 */
package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The list is null when its key is absent, and is left out on output when null or empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Feature13(@JsonProperty("watsonXLocaleList") val watsonXLocaleList: List<String>? = null)
