package com.galberio.mobile.android

import androidx.navigation.NavDestination.Companion.hasRoute
import bridge.NavControllerHolder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the start-up rests on: the agreement must be ticked before it is accepted. */
@RunWith(RobolectricTestRunner::class)
class StartupRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = DataStoreManager(context)

    @Before
    fun emptyStore() {
        runBlocking { store.clear() }
        resetWorkManager()
    }

    @After
    fun leaveNoAgreement() = runBlocking { store.clear() }

    @Test
    fun acceptingWithoutTickingTheAgreementAsksForItAndStays() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.waitIdle()
        StartProgram.runSteps(activity, "click:${context.getString(2131826800)};wait")

        // The dialog is a window of its own.
        val texts = StartProgram.screenTexts()
        assertTrue(texts.toString(), context.getString(2131826815) in texts)
        assertTrue(NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination.hasRoute(StartUpDestination.UserAgreementUI::class))
        assertEquals(null, runBlocking { store.getString("check_user_terms") })
    }
}
