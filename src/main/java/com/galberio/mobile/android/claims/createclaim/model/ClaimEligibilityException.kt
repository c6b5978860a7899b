/*
 * Exception carrying an optional error code alongside its message, both nullable.
 */
package com.galberio.mobile.android.claims.createclaim.model

class ClaimEligibilityException(
    val errorCode: String? = null,
    override val message: String? = null,
) : Exception(message)
