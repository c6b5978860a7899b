/*
 * Holds contact settings, defaulting to EMAIL with blank addresses.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unrecognized JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ContactPreference(
    val contactMethod: String = "EMAIL",
    val primaryEmail: String = "",
    val secondaryEmail: String = "",
    val secondaryContactName: String = ""
)
