package app.emailalerts

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse

/**
 * Defaults describe an idle screen: no error, not loading, and an empty response object rather
 * than null.
 */
data class EnrollmentState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val enrollmentResponse: EnrollmentUpdatesResponse? = EnrollmentUpdatesResponse(),
    val isApplyAllChecked: Boolean = false
) {
    /** The name the push opt-in screen reads the loading flag by. */
    val isLoading: Boolean get() = loading
    val isError: Boolean get() = error
    /** The failed update's code, under the name the push alerts screen shows it by. */
    val errorMessage: String? get() = errorCode
}
