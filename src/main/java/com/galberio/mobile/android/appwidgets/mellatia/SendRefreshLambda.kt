/*
 * Stores an error message in the first placed MediumAppWidget instance's Glance state under
 * deliveredWidgetDataKey, then redraws that instance. With no instance placed, it does nothing.
 */
package com.galberio.mobile.android.appwidgets.mellatia

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import app.ui.lambda.MellaTiaContent as MediumAppWidget

internal suspend fun sendRefreshLambda(context: Context, widget: MediumAppWidgetReceiver, errorMessage: String) {
    val glance = GlanceAppWidgetManager(context).getGlanceIds(MediumAppWidget::class.java).firstOrNull()
    glance?.let {
        updateAppWidgetState(context, glance) { prefs ->
            prefs.toMutablePreferences().apply {
                this[MediumAppWidgetReceiver.deliveredWidgetDataKey] = errorMessage
            }
        }
        widget.glanceAppWidget.update(context, glance)
    }
}
