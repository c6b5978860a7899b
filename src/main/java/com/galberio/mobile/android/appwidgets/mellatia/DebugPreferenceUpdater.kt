/*
 * Copies the widget preferences it is given and sets the debug entry to the label, so it fits as a
 * Glance state-update transform.
 */
package com.galberio.mobile.android.appwidgets.mellatia

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class DebugPreferenceUpdater(private val label: String) : suspend (Preferences) -> MutablePreferences {
    override suspend fun invoke(input: Preferences): MutablePreferences {
        val mutated = input.toMutablePreferences()
        mutated[MediumAppWidgetReceiver.widgetDebugKey] = label
        return mutated
    }
}
