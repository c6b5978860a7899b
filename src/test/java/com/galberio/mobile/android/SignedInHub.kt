package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as alice returns to it signed in as her membership's member (MC40455501; the
 * agreement and consent accepted earlier) on her account hub's address (mobileapp://shipping.example/),
 * and waits for her membership's card. (Home's start-up work would store her as the replacement's
 * sign-in lists her, with no enrollment.)
 */
object SignedInHub {
    fun open(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mobileapp://shipping.example/"))
            .setComponent(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component)
        val activity = StartProgram.launchReturning(intent, "alice", enrollment = "MC40455501")
        assertTrue(StartProgram.screenTexts().toString(), StartProgram.waitUntil(30) {
            StartProgram.route().orEmpty().endsWith("UserAccountScreen") && "MC40455501" in StartProgram.screenTexts()
        })
        return activity
    }
}
