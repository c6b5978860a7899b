package com.galberio.mobile.android.home

import android.content.Intent
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.navigation.destination.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The support screen from MainActivity (issue 27): its help texts, the website for the app's locale, and Back. */
@RunWith(RobolectricTestRunner::class)
class SupportJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun supportOpensTheWebsiteOfTheAppsCountryAndLanguageAndBackLeavesTheApp() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.waitIdle()
        // The app-integrity destination shows the support screen.
        activity.runOnUiThread { (activity as MainActivity).navController.navigate(Destination.AppIntegrityScreen) }
        StartProgram.waitIdle()
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.support_screen_support_title) in texts &&
            context.getString(R.string.support_screen_need_more_help) in texts)
        StartProgram.runSteps(activity, "click:${context.getString(R.string.support_screen_browse_website)}")
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.shipping.example/us/en", opened.dataString)
        // Back on the support screen closes the app rather than returning to the start-up screen.
        StartProgram.runSteps(activity, "back")
        assertTrue(activity.isFinishing)
    }
}
