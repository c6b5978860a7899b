/*
 * Message text with an optional redirect URL and code.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class EligibilityMessage(
    val message: String,
    val redirectUrl: String? = null,
    val code: String? = null
)
