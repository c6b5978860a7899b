package com.galberio.mobile.android

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.nav.tabs.NavTab
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The profile onboarding from MainActivity: erin, whose configuration turns it on, signed in, is taken to it from her
 * account hub; a notification preference and a device permission done there show as done, and the hub's progress
 * follows; alice, for whom it is off, stays on her hub.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Starts the app as [user] returns to it, signed in, and opens her account hub from home's More tab. */
    private fun hubOf(user: String): Activity {
        resetWorkManager()
        val activity = StartProgram.launchReturning(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, user)
        StartProgram.waitUntil(30) { Backend.calls.any { it.contains("/homepage/addresstoken") } }
        val more = StartProgram.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == context.getString(NavTab.MoreTab.labelRes) } == true }
        var tab: SemanticsNode? = more
        while (tab!!.config.getOrNull(SemanticsActions.OnClick) == null) tab = tab.parent
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil(30) { context.getString(R.string.profile_card_title) in StartProgram.screenTexts() })
        StartProgram.runSteps(activity, "click:${context.getString(R.string.profile_card_title)};wait")
        return activity
    }

    private fun progress(): Float? = StartProgram.nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current }

    @Test
    fun herHubTakesHerToOnboardingWhereDoneItemsMoveTheHubsProgress() {
        val activity = hubOf("erin")
        assertTrue(StartProgram.route(), StartProgram.waitUntil(30) { StartProgram.route() == ProfileDestination.OnboardingScreen::class.qualifiedName })
        val notifications = context.getString(2131825095)
        StartProgram.waitUntil(10) { notifications in StartProgram.screenTexts() }
        assertFalse(context.getString(R.string.onboarding_done) in StartProgram.screenTexts())
        // She allows notifications when the system asks, and the camera.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        StartProgram.click(notifications, 1)
        StartProgram.waitIdle()
        val texts = StartProgram.screenTexts()
        assertTrue(texts.toString(), context.getString(R.string.onboarding_done) in texts)
        // The device permissions follow the tasks; the first is the camera's.
        StartProgram.scroll(context.getString(2131821251))
        fun camera() = StartProgram.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.Off, camera().config[SemanticsProperties.ToggleableState])
        camera().config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
        assertEquals(ToggleableState.On, camera().config[SemanticsProperties.ToggleableState])
        // Back on her hub, the card's progress counts the notifications (10% + 30%), and its caret opens onboarding again.
        StartProgram.runSteps(activity, "back;wait")
        assertEquals(ProfileDestination.UserAccountScreen::class.qualifiedName, StartProgram.route())
        assertTrue(StartProgram.waitUntil(10) { progress() == 0.4f })
        StartProgram.runSteps(activity, "click:Finish setting up your account;wait")
        assertEquals(ProfileDestination.OnboardingScreen::class.qualifiedName, StartProgram.route())
    }

    @Test
    fun refusedNotificationsLeaveTheTaskOpenAndTheHubsProgressAsItWas() {
        val activity = hubOf("erin")
        assertTrue(StartProgram.waitUntil(30) { StartProgram.route() == ProfileDestination.OnboardingScreen::class.qualifiedName })
        StartProgram.waitUntil(10) { context.getString(2131825095) in StartProgram.screenTexts() }
        StartProgram.click(context.getString(2131825095), 1)
        StartProgram.waitIdle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        StartProgram.waitIdle()
        assertFalse(context.getString(R.string.onboarding_done) in StartProgram.screenTexts())
        StartProgram.runSteps(activity, "back;wait")
        assertTrue(StartProgram.waitUntil(10) { progress() == 0.1f })
    }

    @Test
    fun withOnboardingOffHerHubStaysAndShowsNoProgress() {
        hubOf("alice")
        assertTrue(StartProgram.waitUntil(30) { "Alice Walker" in StartProgram.screenTexts() })
        assertEquals(ProfileDestination.UserAccountScreen::class.qualifiedName, StartProgram.route())
        assertEquals(null, progress())
    }
}
