/*
 * Removes the five PaymentRepository preference keys from the MutablePreferences the caller passes
 * in, leaving all other keys in place.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences

internal class PreferencesClearer {
    
    /**
     * Removing a key that is absent does nothing, so running this twice is harmless.
     */
    suspend fun clear(preferences: MutablePreferences) {
        preferences.remove(PaymentRepository.PreferenceKeys.first)
        preferences.remove(PaymentRepository.PreferenceKeys.second)
        preferences.remove(PaymentRepository.PreferenceKeys.third)
        preferences.remove(PaymentRepository.PreferenceKeys.fourth)
        preferences.remove(PaymentRepository.PreferenceKeys.fifth)
    }
}
