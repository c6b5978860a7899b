package app.household.verify

import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse

/** The signed-in member's enrollment, as the household editor asks for it. */
interface ConsentSource {
    /** The enrollment as the service holds it now (its number among the rest). */
    suspend fun checkConsent(): GetEnrollmentsInfoResponse
}
