/*
 * Reads a claim result where every field is nullable and defaults to null, so any property absent
 * from the JSON stays null.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * registrationID also matches three alternate key spellings, and transId's ignored getter keeps it
 * out of JSON output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ClaimsResponse(
    val claimNumber: String? = null,
    val claimId: String? = null,
    val trackingNumber: String? = null,
    @JsonAlias("registrationId", "registration_id", "registration-id")
    val registrationID: String? = null,
    val accountNumber: String? = null,
    val status: String? = null,
    val message: String? = null,
    @get:JsonIgnore
    val transId: String? = null
)
