/*
 * Validity flag with normalized text, empty by default, and an optional message.
 */
package com.galberio.mobile.android.claims.createclaim.model

data class TrackingValidation(val isValid: Boolean, val normalized: String = "", val message: String? = null)
