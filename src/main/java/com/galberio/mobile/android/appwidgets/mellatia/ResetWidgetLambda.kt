/*
 * Puts the first placed MediumAppWidget instance back into an empty look. It rewrites that
 * instance's Glance preferences with blank strings, zero counts, a false delivered flag, a
 * placeholder title and the current time. It then asks the receiver's glanceAppWidget to redraw
 * from that state. When no instance is placed, nothing is written or redrawn.
 */
package com.galberio.mobile.android.appwidgets.mellatia

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import com.galberio.mobile.android.R
import app.ui.lambda.MellaTiaContent as MediumAppWidget

internal suspend fun resetWidgetLambda(context: Context, widget: MediumAppWidgetReceiver) {
    // Only the first id is used, so any other placed instances keep their old state.
    val glance = GlanceAppWidgetManager(context).getGlanceIds(MediumAppWidget::class.java).firstOrNull()
    glance?.let {
        // updateAppWidgetState suspends until the new preferences are stored, so the update call
        // after it draws from the reset values.
        updateAppWidgetState(context, glance) { prefs ->
            val prefsMap = prefs.toMutablePreferences()
            // The title gets a localized message rather than a blank, so the empty widget still
            // shows text.
            prefsMap[MediumAppWidgetReceiver.displayGroupTitleKey] = context.getString(R.string.business_you_ve_got_nothing_synced)
            prefsMap[MediumAppWidgetReceiver.lastActivityDateTimeKey] = ""
            prefsMap[MediumAppWidgetReceiver.trackingNumberKey] = ""
            prefsMap[MediumAppWidgetReceiver.listOfItemsKey] = 0
            prefsMap[MediumAppWidgetReceiver.displayGroupTimeValueKey] = ""
            prefsMap[MediumAppWidgetReceiver.shipFromNameKey] = ""
            prefsMap[MediumAppWidgetReceiver.isDeliveredDataAvailableKey] = false
            prefsMap[MediumAppWidgetReceiver.dateValueKey] = ""
            prefsMap[MediumAppWidgetReceiver.secondTrackingNumberKey] = ""
            prefsMap[MediumAppWidgetReceiver.shipFromNameSecondKey] = ""
            prefsMap[MediumAppWidgetReceiver.dateSecondValueKey] = ""
            prefsMap[MediumAppWidgetReceiver.listOfItemsSecondKey] = 0
            prefsMap[MediumAppWidgetReceiver.listOfItemsFirstKey] = 0
            // The timestamp is set to now rather than zero, so the reset state carries the time it
            // was made.
            prefsMap[MediumAppWidgetReceiver.widgetTimeStampKey] = System.currentTimeMillis()
            prefsMap[MediumAppWidgetReceiver.nickNameKey] = ""
            // The edited copy must be the lambda's value; returning the original prefs would store
            // none of these changes.
            prefsMap
        }
        widget.glanceAppWidget.update(context, glance)
    }
}
