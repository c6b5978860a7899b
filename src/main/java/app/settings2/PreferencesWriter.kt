/*
 * Stores a PreferenceValues pair under the same two keys PreferencesFlow reads, as a suspend
 * transform of the form DataStore's edit accepts.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences
import model.PreferenceValues

class PreferencesWriter(private val settings: PreferenceValues) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[ClaimUrlWithIndexProvider.Keys.first] = settings.first
        preferences[ClaimUrlWithIndexProvider.Keys.second] = settings.second
    }
}
