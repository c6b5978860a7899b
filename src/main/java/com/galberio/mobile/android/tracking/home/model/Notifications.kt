/*
 * Holds one notification parsed from JSON by Jackson. Unknown keys are ignored on read, and empty
 * strings are left out on write. Every property has a default, so no-argument construction works.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
class Notifications (
    @field:JsonProperty("type")
    val type: Int = 0,

    @field:JsonProperty("message")
    val message: String = "",

    @field:JsonProperty("critical")
    val critical: Boolean = false,

    @field:JsonProperty("hasCTA")
    val hasCTA: Boolean = false
)
