/*
 * Reads the stored user data and writes its enrollment number into a reference cell that the
 * caller reads afterwards.
 */
package app.changedelivery

import strings.StringUtils
import kotlin.jvm.internal.Ref

// Load enrollment number
class LoadEnrollmentNumber(
    private val viewModel: ChangeDeliveryViewModel,
    private val enrollmentNumberRef: Ref.ObjectRef<String>
) {
    suspend fun execute() {
        val userData = viewModel.repository.getUserDataPreference()
        // When StringUtils.isEmpty reports the number as empty, the reference keeps whatever it
        // already held.
        if (!StringUtils.isEmpty(userData.enrollmentNumber)) {
            enrollmentNumberRef.element = userData.enrollmentNumber
        }
    }
}
