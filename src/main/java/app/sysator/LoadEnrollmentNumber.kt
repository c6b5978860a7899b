/*
 * Copies the enrollment number from stored user preferences into the caller's shared reference,
 * and leaves the reference unchanged when the stored value is blank.
 */
package app.sysator

import strings.StringUtils2
import kotlin.jvm.internal.Ref

class LoadEnrollmentNumber(
    private val viewModel: EnrollmentViewModel,
    private val enrollmentNumber: Ref.ObjectRef<String>
) {
    suspend operator fun invoke() {
        val userPrefs = viewModel.appDataPrefUtil.fetchUserDataPreference()
        if (!StringUtils2.isBlank(userPrefs.enrollmentNumber)) {
            enrollmentNumber.element = userPrefs.enrollmentNumber
        }
    }
}
