/*
 * Copies the stored user's enrollment number into a shared reference; a null or empty number
 * leaves the reference's earlier value.
 */
package app.sysator

import strings.StringUtils
import kotlin.jvm.internal.Ref

class EnrollmentNumberLoader(
    private val viewModel: DeliveryInstructionsViewModel,
    private val numberRef: Ref.ObjectRef<String>
) {
    suspend fun load() {
        // The !! makes load throw when no user data is stored.
        val user = viewModel.userPreferenceUseCase.loadUserData()!!
        if (!StringUtils.isNullOrEmpty(user.enrollmentNumber)) {
            numberRef.element = user.enrollmentNumber
        }
    }
}
