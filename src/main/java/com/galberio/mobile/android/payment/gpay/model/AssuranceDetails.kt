/*
 * Carries two nullable verification flags parsed from JSON, each false unless the payload sets it.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class AssuranceDetails(val accountVerified: Boolean? = false,
                                 val cardHolderAuthenticated: Boolean? = false)
