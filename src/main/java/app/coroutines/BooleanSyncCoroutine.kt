package app.coroutines

import app.countries2.AppSettings

class BooleanSyncCoroutine(private val owner: AppSettings) {
    suspend fun invoke(enabled: Boolean) {
        // Writes the flag straight to the repository preferences.
        owner.repository.preferences.setEnabled(enabled)
    }
}
