package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavDestination.Companion.hasRoute
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.startup.datamodel.Version
import app.settings.requiresForceUpdate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** App settings, the update screen and the privacy and legal documents, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun dataAsShipped() {
        System.clearProperty("backend.data")
    }

    /** Runs the app on data.json with [change] applied to it. */
    private fun launch(change: (ObjectNode) -> Unit = {}): Activity {
        val data = Backend.mapper.readTree(File("stubs/backend/data.json")) as ObjectNode
        change(data)
        val file = File.createTempFile("data", ".json").apply { deleteOnExit() }
        Backend.mapper.writeValue(file, data)
        System.setProperty("backend.data", file.path)
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.waitIdle()
        return activity
    }

    private fun on(route: Any) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route::class) == true

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    @Test
    fun aMandatoryUpdateShowsTheUpdateScreenWhichOpensTheStore() {
        val activity = launch { (it.path("appUpdate") as ObjectNode).put("versionCode", "610").put("type", "IMMEDIATE") }
        assertTrue(StartProgram.route(), on(Destination.ForceUpdateScreen))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.filled_action_button_button_text)}")
        assertEquals("market://details?id=${context.packageName}", shadowOf(context).nextStartedActivity.dataString)
    }

    @Test
    fun aPrivacyDocumentOpensInTheBrowserAfterTheUserAgrees() {
        val activity = launch()
        assertFalse(on(Destination.ForceUpdateScreen))
        activity.runOnUiThread { (activity as MainActivity).navController.navigate(Destination.OpenPrivacyDocument) }
        StartProgram.waitIdle()
        val legalTerms = context.getString(R.string.legal_terms_row_to_link_pair) + "[icon]"
        // Cancelled, the dialog closes and nothing opens; agreed, the document opens in the browser.
        StartProgram.runSteps(activity, "click:$legalTerms;click:${context.getString(R.string.common_description_singletons)}")
        assertFalse(texts(activity).toString(), context.getString(R.string.common_title_show_external_link_dialog) in texts(activity))
        assertEquals(null, shadowOf(context).nextStartedActivity)
        StartProgram.runSteps(activity, "click:$legalTerms;click:${context.getString(R.string.common_confirm_label)}")
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.startsWith(Backend.baseUrl) &&
            opened.dataString!!.endsWith("/support/shipping-support/legal-terms-conditions.page"))
    }

    @Test
    fun onlyAnAvailableImmediateUpdateIsMandatory() {
        assertTrue(Version(appUpdateAvailable = true, appUpdateType = "IMMEDIATE").requiresForceUpdate())
        assertFalse(Version(appUpdateAvailable = true, appUpdateType = "FLEXIBLE").requiresForceUpdate())
        assertFalse(Version(appUpdateAvailable = false, appUpdateType = "IMMEDIATE").requiresForceUpdate())
        assertFalse((null as Version?).requiresForceUpdate())
    }
}
