/*
 * Holds an optional Int per address-form field. When Jackson writes it, empty and null fields are
 * left out, and unknown properties are ignored when it is read.
 */
package com.galberio.mobile.android.address.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class DCOAddressInputErrors(
    val firstName : Int? = null,
    val lastName: Int? = null,
    val streetAddress1: Int? = null,
    val city: Int? = null,
    val state: Int? = null,
    val zipCode: Int? = null,
    val postCode: Int? = null
)
