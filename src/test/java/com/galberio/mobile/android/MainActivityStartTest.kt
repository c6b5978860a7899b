package com.galberio.mobile.android

import android.content.Context
import android.util.Base64
import androidx.navigation.NavDestination.Companion.hasRoute
import app.nav.CommPrefsAnalytics
import bridge.NavControllerHolder
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test
    fun launchingMainActivityShowsTheStartUpScreen() {
        val context = RuntimeEnvironment.getApplication()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

        assertTrue(activity is MainActivity)
        // The start-up screen shows first and, on a first start, moves on to the user agreement,
        // which takes its place: back cannot return to it.
        StartProgram.waitIdle()
        val backStack = NavControllerHolder.navControllerRef?.get()?.currentBackStack?.value.orEmpty().map { it.destination }
        assertFalse(backStack.any { it.hasRoute(StartUpDestination.StartupScreen::class) })
        assertTrue(StartProgram.route(), backStack.last().hasRoute(StartUpDestination.UserAgreementUI::class))
        // What the application started on the way: Firebase from its settings, the tracing agent
        // and the analytics tracker.
        assertEquals(1, FirebaseApp.getApps(context).size)
        assertTrue(CommPrefsAnalytics.controller.capturing.get())
        assertNotNull(AnalyticsTracker.getInstance())
    }

    @Test
    fun aStoredRefreshTokenThatCannotBeReadIsDroppedAndTheAppStarts() {
        val context = RuntimeEnvironment.getApplication()
        // An earlier install's token, whose key the device's key store no longer holds.
        val prefs = context.getSharedPreferences("com.galberio.mobile.android.xamarinessentials", Context.MODE_PRIVATE)
        prefs.edit().putString("Auth0RefreshToken", Base64.encodeToString(ByteArray(40), Base64.DEFAULT)).commit()

        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.waitIdle()

        assertTrue(activity is MainActivity)
        assertNull(prefs.getString("Auth0RefreshToken", null))
    }
}
