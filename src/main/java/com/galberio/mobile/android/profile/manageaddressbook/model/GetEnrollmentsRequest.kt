/*
 * Request body that carries only the locale, under the Locale key.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves out the Locale key when locale is null, so the body is then written as an empty
 * object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetEnrollmentsRequest(
    @field:JsonProperty("Locale")
    var locale: Locale? = null
)
