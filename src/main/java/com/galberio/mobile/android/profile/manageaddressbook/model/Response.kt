/*
 * Wraps a status under the JSON key "ResponseStatus"; when that key is absent, the default empty
 * status is used.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackhistory.model.ResponseStatus

/**
 * The status type is the one imported from the tracking history package, not this package's
 * same-named class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
    @field:JsonProperty("ResponseStatus")
    val responseStatus: ResponseStatus = ResponseStatus()
)
