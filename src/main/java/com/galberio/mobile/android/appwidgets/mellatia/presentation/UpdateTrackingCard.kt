/*
 * Turns a tap on a widget tracking card into a launch of MainActivity. It reads the card's package
 * count, nickname and multi-package flag from the action parameters and passes them on as intent
 * extras.
 */
package com.galberio.mobile.android.appwidgets.mellatia.presentation

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.galberio.mobile.android.MainActivity
import mellatia.MellaTiaContent

class UpdateTrackingCard : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // Each parameter must be present, or requireNotNull throws; a value of another type fails
        // the cast.
        val morePackagesCount = requireNotNull(parameters[MellaTiaContent.morePackageCountKey]) as String
        val nickNameValue: String = requireNotNull(parameters[MellaTiaContent.nickNameKey]) as String
        val isMultiPackage = requireNotNull(parameters[MellaTiaContent.multiPackageCountKey]) as Boolean
        // A card flagged multi-package opens with "morePackages", any other with "fromTrackCard".
        val appTitle = if (isMultiPackage) "morePackages" else "fromTrackCard"
        val openApp = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("mellaTia", appTitle)
            putExtra("fromTrackCardNumber", morePackagesCount)
            putExtra("nickNameValue", nickNameValue)
        }
        context.startActivity(openApp)
    }
}
