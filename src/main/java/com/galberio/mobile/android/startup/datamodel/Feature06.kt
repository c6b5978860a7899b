/*
 * Holds a set of optional text fields that Jackson reads from JSON: an id, a title, two image
 * references, a divider, a call-to-action title and value, and a url.
 */
package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing, and on output any null or empty-string field
 * is left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Feature06(@JsonProperty("id") val id: String? = "",
                     @JsonProperty("title") val title: String? = "",
                     @JsonProperty("sideImage") val sideImage: String? = "",
                     @JsonProperty("backgroundImage") val backgroundImage: String? = "",
                     @JsonProperty("divider") val divider: String? = "",
                     @JsonProperty("ctaTitle") val ctaTitle: String? = "",
                     @JsonProperty("cta") val cta: String? = "",
                     @JsonProperty("url") val url: String? = "")
