package app.moremenu.actions

import androidx.test.core.app.ApplicationProvider
import app.support.Analytics
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.lanvotro.instrument.LanvoTro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.AnalyticsTracker

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileMenuTrackerTest {
    private val tracker = AnalyticsTracker.getInstance() ?: AnalyticsTracker("main")

    @Before
    fun startSession() {
        LanvoTro.initialize("", "", ApplicationProvider.getApplicationContext())
            .withBrowserName("AppMobile_Android_PROD").enableTestMode()
            .start()
        tracker.events.clear()
    }

    @After
    fun stopSession() {
        Analytics.enabled = false
        LanvoTro.stop()
        LanvoTro.getEventQueue().drain()
    }

    @Test
    fun aMenuTapReachesTheSdkAndTheTrackerAsAButtonClickUnderTheMenuPath() {
        Analytics.enabled = true
        UserDataPreference().trackProfileMenuEvent("Settings")

        val sent = LanvoTro.getEventQueue().drain().single()
        assertEquals(72, sent.eventId)
        assertEquals("Settings", sent.value)
        assertEquals("Home/ProfileMenu/Settings", sent.attributes["tealium_id"])
        assertEquals("Settings", sent.attributes["screen_title"])
        assertEquals("Home/ProfileMenu", sent.attributes["content_group"])
        assertEquals("click", sent.attributes["event_id"])
        assertEquals(listOf("Settings"), tracker.events.map { it.name })
    }

    @Test
    fun aLinkEventGoesToTheTrackerOnlyWithItsPageAndNoEmptyFields() {
        reportProfileMenuEvent(UserDataPreference(), "Help")
        assertEquals(0, tracker.events.size)

        Analytics.enabled = true
        reportProfileMenuEvent(UserDataPreference(), "Help")

        assertEquals(0, LanvoTro.getEventQueue().drain().size)
        val data = tracker.events.single().data!!
        assertEquals("Help", data["link_name"])
        assertEquals("Home/ProfileMenu/Help", data["link_page_id"])
        assertEquals("Home/ProfileMenu", data["content_group"])
        assertFalse(data.containsKey("configuration_id"))
    }

    @Test
    fun aPromoCardIsLoggedAsALinkClickUnderItsCardPath() {
        Analytics.enabled = true
        PromoCardTracker().screenActions[PromoScreenTag.TO_ME_PLAN_YOUR_DAY_SCREEN_TAG]?.invoke()

        val event = tracker.events.single()
        assertEquals(PromoScreenTag.TO_ME_PLAN_YOUR_DAY_SCREEN_TAG.actions[0], event.name)
        assertEquals("TrackPromoCards/toMeTab/PlanYourDayScreen", event.data!!["link_page_id"])
    }
}
