package com.galberio.mobile.android.appwidgets.mellatia.presentation

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.galberio.mobile.android.MainActivity

/**
 * Same launch as the search callback, differing only in the "mellaTia" extra value, which the
 * activity uses to tell the tap source apart.
 */
class UpdateMellaTia : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {

        val openApp = Intent(context, MainActivity::class.java).apply {
            // Without NEW_TASK the start from this context throws; CLEAR_TOP drops activities
            // above an existing MainActivity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("mellaTia", "fromMellaTia")
        }
        context.startActivity(openApp)

    }


}
