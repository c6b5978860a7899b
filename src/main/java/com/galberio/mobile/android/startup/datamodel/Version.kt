/*
 * Describes an app-update offer read from JSON: a flag for whether an update exists, plus its
 * type, version code, version name and targeting fields, all held as text.
 */
package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. The text fields are nullable, so a JSON null replaces their empty
 * default, and NON_EMPTY then leaves null or empty text out when the object is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Version(@field:JsonProperty("appUpdateAvailable")
                   var appUpdateAvailable: Boolean = false,
                   @field:JsonProperty("appUpdateType")
                   var appUpdateType: String? = "",
                   @field:JsonProperty("appUpdateVersionCode")
                   var appUpdateVersionCode: String? = "",
                   @field:JsonProperty("appUpdateVersionName")
                   var appUpdateVersionName: String? = "",
                   @field:JsonProperty("targetCriteria")
                   var targetCriteria: String? = "",
                   @field:JsonProperty("targetType")
                   var targetType: String? = "")
