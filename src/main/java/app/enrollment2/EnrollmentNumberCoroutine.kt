package app.enrollment2

import kotlin.jvm.internal.Ref

/**
 * Copies the stored enrollment number into [enrollmentRef] when one is present.
 */
class EnrollmentNumberCoroutine(
    val owner: NameEditViewModel,
    val enrollmentRef: Ref.ObjectRef<String>
) {
    suspend operator fun invoke() {
        val userPreference = owner.repository.getUserDataPreference()
        // An absent or blank number leaves enrollmentRef with its previous value.
        if (!userPreference.enrollmentNumber.isBlank()) {
            enrollmentRef.element = userPreference.enrollmentNumber
        }
    }
}
