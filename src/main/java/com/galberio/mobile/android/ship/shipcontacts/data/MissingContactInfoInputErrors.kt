/*
 * Holds one nullable Int per contact input field for JSON binding, with unknown incoming keys
 * ignored during deserialization.
 */
package com.galberio.mobile.android.ship.shipcontacts.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Every field defaults to null, and because of NON_EMPTY each null field is omitted when
 * serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MissingContactInfoInputErrors(
    val fullName: Int? = null,
    val streetAddress1: Int? = null,
    val city: Int? = null,
    val state: Int? = null,
    val zipCode: Int? = null,
    val postalCode: Int? = null,
    val phone: Int? = null,
    val email: Int? = null,
    val contactName: Int? = null
)
