/*
 * Writes refreshTime into the stored preferences of the first MellaTiaContent widget, then asks
 * the receiver's glanceAppWidget to redraw that widget. If no widget is placed, it returns without
 * doing anything.
 */
package app.ui.lambda

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition

class WidgetRefreshTask(
    private val appContext: Context, private val widgetReceiver: MediumAppWidgetReceiver,
    private val refreshTime: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the first GlanceId is used, so other instances of this widget keep their old
        // timestamp.
        val content = (GlanceAppWidgetManager(appContext).getGlanceIds(MellaTiaContent::class.java)).firstOrNull()
            ?: return
        // State is written before update so the redraw reads the new timestamp.
        updateAppWidgetState(appContext, PreferencesGlanceStateDefinition, content) { prefs -> LastUpdateTimeWriter(refreshTime)(prefs) }
        widgetReceiver.glanceAppWidget.update(appContext, content)
    }

    class LastUpdateTimeWriter(private val refreshTime: Long) {
        /**
         * Copies the preferences and overwrites only widgetTimeStampKey, leaving every other key
         * as it was.
         */
        suspend operator fun invoke(prefsInput: Preferences): MutablePreferences {
            val prefs = prefsInput.toMutablePreferences()
            prefs[MediumAppWidgetReceiver.widgetTimeStampKey] = refreshTime
            return prefs
        }
    }
}
