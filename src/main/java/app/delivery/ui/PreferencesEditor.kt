/*
 * Edits stored widget preferences. It turns the given preferences into a mutable copy, sets
 * input.value under MediumAppWidgetReceiver.nickNameKey and leaves every other key as it was.
 * WidgetUpdateJob passes it to updateAppWidgetState.
 */
package app.delivery.ui

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.core.model.InputWrapper

class PreferencesEditor(
    private val input: InputWrapper,
) : suspend (Preferences) -> Preferences {

    override suspend operator fun invoke(preferences: Preferences): MutablePreferences {
        return preferences
            .toMutablePreferences()
            .apply {
                set(MediumAppWidgetReceiver.nickNameKey, input.value)
            }
    }
}
