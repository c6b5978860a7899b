/*
 * Holds per-field address input errors as nullable Ints. Null fields are left out of JSON output,
 * and unknown keys are ignored on input.
 */
package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class AddAddressInputErrors(
    val streetAddress1: Int? = null,
    val city: Int? = null,
    val state: Int? = null,
    val zipCode: Int? = null
    )
