package com.galberio.mobile.android

import androidx.navigation.NavDestination.Companion.hasRoute
import app.support.AppConfig
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.android.navigation.destination.Destination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The update screen from MainActivity, when the start-up answer makes the update mandatory. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun dataAsShipped() {
        System.clearProperty("backend.data")
        // The update information lives in AppConfig for the whole process: the next test starts without it.
        AppConfig.AppVersion.value.value = null
    }

    @Test
    fun aMandatoryUpdateShowsTheUpdateScreenWhichOpensTheStore() {
        // The store offers version 610 as an update that must be installed first.
        val data = Backend.mapper.readTree(File("stubs/backend/data.json")) as ObjectNode
        (data.path("appUpdate") as ObjectNode).put("versionCode", "610").put("type", "IMMEDIATE")
        val file = File.createTempFile("data", ".json").apply { deleteOnExit() }
        Backend.mapper.writeValue(file, data)
        System.setProperty("backend.data", file.path)
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.waitIdle()
        val route = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination
        assertTrue(StartProgram.route(), route?.hasRoute(Destination.ForceUpdateScreen::class) == true)
        StartProgram.runSteps(activity, "click:${context.getString(R.string.filled_action_button_button_text)}")
        assertEquals("market://details?id=${context.packageName}", shadowOf(context).nextStartedActivity.dataString)
    }
}
