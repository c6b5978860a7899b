package com.galberio.mobile.android.preferences.edithouseholdmember.model

import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * Define the HouseHoldUpdatesResponse
 *
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_EMPTY)
data class HouseHoldUpdatesResponse(

        @com.fasterxml.jackson.annotation.JsonProperty("enrollmentToken")
        val enrollmentToken: String? = "",

        @com.fasterxml.jackson.annotation.JsonProperty("name")
        val name: String? = "",

        @com.fasterxml.jackson.annotation.JsonProperty("customerName")
        val customerName: CustomerName? = CustomerName(),

        @com.fasterxml.jackson.annotation.JsonProperty("transId")
        val transId: String? = "",

        @com.fasterxml.jackson.annotation.JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInformation? = EnrollmentInformation(),

        @com.fasterxml.jackson.annotation.JsonProperty("quizQuestions")
        val quizQuestions: String? = null,

        @com.fasterxml.jackson.annotation.JsonProperty("driverRelease")
        val driverRelease: Boolean = false,

        @com.fasterxml.jackson.annotation.JsonProperty("authenticationMethods")
        val authenticationMethods: List<String>? = ArrayList(),

        @com.fasterxml.jackson.annotation.JsonProperty("identityCheckRequired")
        val identityCheckRequired: Boolean = false,

        @com.fasterxml.jackson.annotation.JsonProperty("locale")
        val locale: String? = "",

        @com.fasterxml.jackson.annotation.JsonProperty("response")
        val response: Response? = Response()
)
