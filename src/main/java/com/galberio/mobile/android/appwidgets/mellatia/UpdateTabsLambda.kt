/*
 * Refreshes the first placed MediumAppWidget instance from home page items, or else from delivered
 * items, passing false as the flag. When both lists are empty, the widget is left untouched.
 */
package com.galberio.mobile.android.appwidgets.mellatia

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.galberio.mobile.android.tracking.home.model.DeliveredTabData
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import app.ui.lambda.MellaTiaContent as MediumAppWidget

internal suspend fun updateTabsLambda(
    context: Context,
    homePageTrackItems: List<HomePageTrackItem>,
    widget: MediumAppWidgetReceiver,
    homePageWidgetData: String,
    deliveredTabData: List<DeliveredTabData>
) {
    val glanceId = GlanceAppWidgetManager(context).getGlanceIds(MediumAppWidget::class.java).firstOrNull()

    // Delivered items are only shown when there are no home page items
    when {
        homePageTrackItems.isNotEmpty() -> widget.refreshWidgetStateWithFlag(glanceId, context, homePageTrackItems, homePageWidgetData, false)
        // The first delivered item's displayGroupTitle is passed as the data string. Index 0
        // exists because this branch runs only for a non-empty list.
        deliveredTabData.isNotEmpty() -> widget.loadWidgetData(glanceId, context, deliveredTabData, deliveredTabData[0].displayGroupTitle, false)
        else -> {}
    }
}
