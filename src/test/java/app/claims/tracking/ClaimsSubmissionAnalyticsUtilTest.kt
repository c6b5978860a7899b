package app.claims.tracking

import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import androidx.test.core.app.ApplicationProvider
import com.lanvotro.instrument.LanvoTro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClaimsSubmissionAnalyticsUtilTest {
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
    fun aClaimErrorReachesTheSdkUnderItsTagWithTheErrorInTheScreenTitle() {
        val event = AnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS
        ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(event, null, "422-47")

        val sent = LanvoTro.getEventQueue().drain().single()
        assertEquals(72, sent.eventId)
        assertEquals(event.tealiumTag, sent.value)
        assertEquals("Claims" + event.screenName, sent.attributes["tealium_id"])
        assertEquals("422-47", sent.attributes["errorCode"])
        assertEquals(event.tealiumTag + " - 422-47", sent.attributes["screen_title"])
    }

    @Test
    fun aBlankErrorCodeLeavesTheEventAsItIs() {
        val event = AnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS
        ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(event, null, " ")

        val sent = LanvoTro.getEventQueue().drain().single()
        assertFalse(sent.attributes.containsKey("errorCode"))
        assertEquals(event.tealiumTag, sent.attributes["screen_title"])
    }

    @Test
    fun aClaimsTabEventReachesTheSdkAsAButtonClick() {
        val event = AnalyticsEvent.E8_14_1_5_CLAIMS_TAB_START_CLAIM_CTA
        ClaimsEventTracker.track(event, null)

        val sent = LanvoTro.getEventQueue().drain().single()
        assertEquals(event.tealiumTag, sent.value)
        assertEquals("Claims" + event.screenName, sent.attributes["tealium_id"])
        assertEquals("click", sent.attributes["event_id"])
    }
}
