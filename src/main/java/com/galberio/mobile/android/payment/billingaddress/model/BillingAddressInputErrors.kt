/*
 * Holds an optional Int for each billing address field, all null by default; Jackson ignores
 * unknown keys when reading and omits null values when writing.
 */
package com.galberio.mobile.android.payment.billingaddress.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class BillingAddressInputErrors(
    val firstName: Int? = null,
    val lastName: Int? = null,
    val streetAddress1: Int? = null,
    val city: Int? = null,
    val state: Int? = null,
    val zipCode: Int? = null,
    val postCode: Int? = null
)
