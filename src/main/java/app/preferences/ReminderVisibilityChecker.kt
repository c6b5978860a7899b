/*
 * Decides whether a reminder is shown, from install, cache and visibility dates held in
 * AppPreferenceStore. checkVisibility ensures an install date first, then evaluates against the
 * current clock. evaluateVisibility takes the time as a parameter, so the rule can be checked at
 * any instant.
 */
package app.preferences

import app.emailalerts.preferences.AppPreferenceStore

class ReminderVisibilityChecker(
    val repository: AppPreferenceStore,
) {
    suspend fun checkVisibility(): VisibilityState {
        val now = System.currentTimeMillis()

        repository.ensureInstallDate()
        return evaluateVisibility(now)
    }

    suspend fun evaluateVisibility(now: Long): VisibilityState {
        // With no install date stored, the answer is Hide.
        val installDate = repository.loadSettings() ?: return VisibilityState.Hide

        // Integer division keeps whole days only, so 30.9 days counts as 30.
        val daysSinceInstall = ((now - installDate) / (1000 * 60 * 60 * 24)).toInt()

        val lastCacheSaved = repository.loadCache()
        val reminderVisibilityDate = repository.loadPreferences()

        val daysSinceCache = lastCacheSaved?.let {
            ((now - it) / (1000 * 60 * 60 * 24)).toInt()
        }

        // Rules are tried in order, and the visibility date is only tested for null. For example,
        // with no visibility date and no cache, day 0 shows, day 15 hides and day 30 shows.
        return when {
            reminderVisibilityDate == null && daysSinceInstall == 0 -> VisibilityState.Show
            reminderVisibilityDate == null && daysSinceInstall >= 30 -> VisibilityState.Show
            daysSinceCache != null && daysSinceCache >= 60 -> VisibilityState.Show
            else -> VisibilityState.Hide
        }
    }
}
