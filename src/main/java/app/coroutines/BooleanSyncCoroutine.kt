package app.coroutines

import app.countries2.AppSettings

class BooleanSyncCoroutine(private val owner: AppSettings) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        // Writes the flag straight to the reminder's preference store.
        owner.notificationReminderUseCase.repository.setNotificationPopupEligible(enabled)
    }
}
