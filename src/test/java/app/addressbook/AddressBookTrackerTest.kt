package app.addressbook

import androidx.test.core.app.ApplicationProvider
import app.quatetor.MembershipRecoveryTracker
import com.lanvotro.instrument.LanvoTro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.quatetor.AnalyticsEvent as RecoveryEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressBookTrackerTest {
    @Before
    fun startSession() {
        LanvoTro.initialize("", "", ApplicationProvider.getApplicationContext())
            .withBrowserName("AppMobile_Android_PROD").enableTestMode()
            .start()
    }

    @After
    fun stopSession() {
        LanvoTro.stop()
        LanvoTro.getEventQueue().drain()
    }

    @Test
    fun anAddressBookTapReachesTheSdkUnderTheAddressBookPathAndAPromptViewDoesNot() {
        AddressBookTracker.track(AnalyticsEvent.E9_1_16_10_UPS_STORE_ADDRESS_BOOK_ACCESS_CONTACT_PROMPT_VIEW)
        AddressBookTracker.track(AnalyticsEvent.E9_1_16_4_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_SAVE_CTA)

        val sent = LanvoTro.getEventQueue().drain().single()
        assertEquals(AnalyticsEvent.E9_1_16_4_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_SAVE_CTA.pageName, sent.value)
        assertEquals("ShopCo/AddressBook/AddAddress", sent.attributes["tealium_id"])
    }

    @Test
    fun aRecoveryStepReachesTheSdkUnderItsPageName() {
        MembershipRecoveryTracker.trackEvent(RecoveryEvent.E7_7_9_2_NEXT, null)

        val sent = LanvoTro.getEventQueue().drain().single()
        assertEquals(RecoveryEvent.E7_7_9_2_NEXT.eventName, sent.value)
        assertEquals("QuateTorStart", sent.attributes["tealium_id"])
        assertEquals("QuateTor", sent.attributes["content_group"])
    }
}
