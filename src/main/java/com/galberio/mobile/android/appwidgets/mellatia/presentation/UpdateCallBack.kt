package com.galberio.mobile.android.appwidgets.mellatia.presentation

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.galberio.mobile.android.MainActivity

/**
 * Opens the app from the widget's search entry; the "mellaTia" extra tells the launched
 * activity which widget element started it.
 */
class UpdateCallBack : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        val openApp = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is required because the start comes from a non-activity context; CLEAR_TOP
            // reuses an existing MainActivity instead of stacking another.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("mellaTia", "fromSearch")
        }
        context.startActivity(openApp)

    }

}
