/*
 * Charge lookup reply holding locale, transaction id, one vacation reschedule charge and a status
 * Response from the email notification model package.
 */
package com.galberio.mobile.android.preferences.dallenor.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.emailnotification.model.Response

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class JalviLiaResponse(
    @field:JsonProperty("locale") val locale: String = "",
    @field:JsonProperty("transId") val transId: String? = "",
    @field:JsonProperty("vacationRescheduleCharge") val vacationRescheduleCharge: VacationRedirectUAPCharge = VacationRedirectUAPCharge("0.00", "", "", "", ""),
    @field:JsonProperty("response") val response: Response? = Response())
