/*
 * Chooses which list feeds the first placed MediumAppWidget instance and hands it to one of three
 * receiver methods. glanceId is passed on even when it is null because no instance is placed.
 */
package com.galberio.mobile.android.appwidgets.mellatia

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.galberio.mobile.android.tracking.home.model.DeliveredTabData
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import com.galberio.mobile.android.tracking.home.model.ToMeTabData
import app.ui.lambda.MellaTiaContent as MediumAppWidget

internal suspend fun showTabsLambda(
    context: Context,
    toMeTabData: List<ToMeTabData>?,
    widget: MediumAppWidgetReceiver,
    widgetData: String,
    homePageTrackItems: List<HomePageTrackItem>?,
    homePageWidgetData: String,
    deliveredTabData: List<DeliveredTabData>?
) {
    val glanceId = GlanceAppWidgetManager(context).getGlanceIds(MediumAppWidget::class.java).firstOrNull()

    // "To me" items take precedence, then home page items, then delivered items
    when {
        // A null list and an empty list both count as absent. For example, toMeTabData =
        // emptyList() with two home page items falls through to the second branch.
        !toMeTabData.isNullOrEmpty() -> widget.refreshWidgetState(glanceId, context, toMeTabData, widgetData)
        // This branch passes homePageWidgetData instead of widgetData, and true as the flag.
        !homePageTrackItems.isNullOrEmpty() -> widget.refreshWidgetStateWithFlag(glanceId, context, homePageTrackItems, homePageWidgetData, true)
        else -> widget.loadWidgetData(glanceId, context, deliveredTabData ?: emptyList(), widgetData, true)
    }
}
