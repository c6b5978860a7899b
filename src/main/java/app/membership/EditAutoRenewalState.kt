/*
 * Immutable state record for editing auto-renewal: outcome flags, optional error and response
 * identifiers, an optional enrollment response and a nullable auto-renew flag.
 */
package app.membership

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse

/**
 * Every field has a default, so a no-argument instance reads as no error, not loading and not
 * succeeded.
 */
data class EditAutoRenewalState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val success: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val messageId: String? = null,
    val responseCode: String? = null,
    val enrollmentResponse: EnrollmentResponse? = null,
    val autoRenewEnabled: Boolean? = false,
)
