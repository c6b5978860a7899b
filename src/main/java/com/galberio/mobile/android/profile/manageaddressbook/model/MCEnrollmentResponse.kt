package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.startup.model.Fault

/**
 * Response to the enrollments request, carrying either the enrollments or a fault.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MCEnrollmentResponse(
    @field:JsonProperty("Fault")
    val fault: Fault? = null,
    @field:JsonProperty("GetEnrollmentsResponse")
    val getEnrollmentsResponse: GetEnrollmentsResponse? = null
)
