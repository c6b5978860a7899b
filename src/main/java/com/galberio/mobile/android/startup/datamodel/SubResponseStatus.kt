/*
 * Status pair read by Jackson from the JSON keys Code and Description.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing, missing keys keep their defaults, and empty
 * fields are left out when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Keep
data class SubResponseStatus (@field:JsonProperty("Code")
                              val code: String = "",
                              @field:JsonProperty("Description")
                              val description: String = "")
