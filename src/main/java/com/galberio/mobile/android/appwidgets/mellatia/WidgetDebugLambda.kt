package com.galberio.mobile.android.appwidgets.mellatia

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.ui.lambda.MellaTiaContent
import kotlinx.coroutines.CoroutineScope

/**
 * Writes [label] as the debug label of the first placed medium widget and redraws it; with no
 * widget placed nothing is written.
 */
class WidgetDebugLambda(
    private val context: Context,
    private val receiver: MediumAppWidgetReceiver,
    private val label: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIds(MellaTiaContent::class.java).firstOrNull() ?: return
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId, DebugPreferenceUpdater(label))
        receiver.glanceAppWidget.update(context, glanceId)
    }
}
