/*
 * Widget action that flips the boolean passed under "showMapKey" and passes the new value to
 * SuspendingComposable to update the widget named by glanceId.
 */
package com.galberio.mobile.android.appwidgets.incomingpackages

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.suspension.SuspendingComposable

class ToggleImageAction : ActionCallback {

    val showMapKeyPreference = ActionParameters.Key<Boolean>("showMapKey")

    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {

        // A missing parameter counts as false, so the first tap yields true.
        val showMapKey = parameters[showMapKeyPreference] ?: false
        val newShowMapKey = !showMapKey

        SuspendingComposable(newShowMapKey).update(context, glanceId)


    }


}
