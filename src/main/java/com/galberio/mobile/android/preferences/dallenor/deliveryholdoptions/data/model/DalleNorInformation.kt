/*
 * Holds one delivery hold record as five optional strings, which Jackson maps to and from the JSON
 * keys of the same names.
 */
package com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading. When writing, NON_EMPTY leaves out any field that is
 * null or an empty string, so a field still at its "" default is not written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DalleNorInformation(@field:JsonProperty(value = "vacationNumber") val vacationNumber: String? = "",
                                   @field:JsonProperty(value = "startDate") val startDate: String? = "",
                                   @field:JsonProperty(value = "endDate") val endDate: String? = "",
                                   @field:JsonProperty(value = "rescheduleDeliveryDate") val rescheduleDeliveryDate: String? = "",
                                   @field:JsonProperty(value = "dayOfWeek") val dayOfWeek: String? = ""
)
