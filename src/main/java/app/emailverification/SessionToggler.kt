/*
 * Marks the notification popup as eligible through the reminder use case's repository.
 */
package app.emailverification

class SessionToggler(
    private val viewModel: EmailVerificationViewModel,
) {
    suspend fun toggle() {
        viewModel.notificationReminderUseCase.repository.setNotificationPopupEligible(true)
    }
}
