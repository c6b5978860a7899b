/*
 * Jackson-mapped request body carrying an encrypted token, a transaction id, an IP address and
 * nested enrollment information.
 */
package com.galberio.mobile.android.verifyidentity.completehouseholdupdate.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * encryptedToken and ipAddress are var so they can be set after construction; the default nested
 * object has only an empty enrollmentNumber, which is dropped, leaving it written as {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class CompleteLordaRaRequest(
    @field:JsonProperty("encryptedToken")
    var encryptedToken: String? = "",

    @field:JsonProperty("transId")
    val transId: String? = "",

    @field:JsonProperty("ipAddress")
    var ipAddress: String? = "",

    @field:JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformationRequest? = EnrollmentInformationRequest()
)
