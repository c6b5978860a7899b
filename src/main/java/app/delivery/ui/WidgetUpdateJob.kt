/*
 * Writes the nickname into the stored preferences of the first MellaTiaContent widget through
 * PreferencesEditor, then asks that widget to redraw. With no placed widget it returns without
 * writing, and widgets after the first are left untouched.
 */
package app.delivery.ui

import android.content.Context
import app.ui.lambda.MellaTiaContent
import com.galberio.mobile.android.core.model.InputWrapper
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition

class WidgetUpdateJob(
    private val context: Context,
    private val input: InputWrapper,
) {

    suspend fun run() {
        val widgetList = GlanceAppWidgetManager(context).getGlanceIds(MellaTiaContent::class.java)
        val updatedWidget = widgetList.firstOrNull() ?: return

        updateAppWidgetState(context, PreferencesGlanceStateDefinition, updatedWidget, PreferencesEditor(input))
        MellaTiaContent().update(context, updatedWidget)
    }
}
