package app.suspension

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import app.ui.dispatch.ChangeDeliveryNavHelpers

/**
 * Runs with a zero argument to GlanceAppWidget; the only work is the suspending call in provideGlance.
 */
internal class SuspendingComposable(private val enabled: Boolean) : GlanceAppWidget(0) {
    // Hands the content to the host and suspends for good; it never returns normally.
    override suspend fun provideGlance(context: Context, id: GlanceId): Nothing = provideContent { ChangeDeliveryNavHelpers(enabled) }

}
