/*
 * Copies the stored user's enrollment nickname into a shared reference, leaving the reference's
 * earlier value when the nickname is null or empty.
 */
package app.sysator

import strings.StringUtils
import kotlin.jvm.internal.Ref

class EnrollmentNicknameLoader(
    private val viewModel: DeliveryInstructionsViewModel,
    private val nicknameRef: Ref.ObjectRef<String>
) {
    suspend fun load() {
        // The !! makes load throw when no user data is stored.
        val user = viewModel.userPreferenceUseCase.loadUserData()!!
        if (!StringUtils.isNullOrEmpty(user.enrollmentNickname)) {
            nicknameRef.element = user.enrollmentNickname
        }
    }
}
