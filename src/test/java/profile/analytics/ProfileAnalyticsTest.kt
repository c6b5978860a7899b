package profile.analytics

import androidx.test.core.app.ApplicationProvider
import com.lanvotro.instrument.LanvoTro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import onboarding.OnboardingStep
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileAnalyticsTest {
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
    fun anEnrollmentTapReachesTheSdkUnderItsNameAndScreenPath() {
        ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.E7_12_1_10_3_ADD_EMAIL_CTA, null)

        val sent = LanvoTro.getEventQueue().drain().single()
        assertEquals("Profile Menu - Add Enrollment - Add Email CTA", sent.value)
        assertEquals("UserProfile/ProfileMenu/AddEnrollment/Email", sent.attributes["tealium_id"])
        assertEquals("7.12.1.10.3 Add Email CTA", AnalyticsEvent.E7_12_1_10_3_ADD_EMAIL_CTA.logTag)
    }

    @Test
    fun aViewIsOnlyLoggedAndNeverSentToTheSdk() {
        ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.E7_12_1_10_5_EMAIL_SUCCESS_TOAST, null)
        ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.VERIFY_IDENTITY_KBQ, null)

        assertEquals(listOf("Profile Menu - Add Enrollment - Verify Identity KBQ"), LanvoTro.getEventQueue().drain().map { it.value })
    }

    @Test
    fun anOnboardingTapReachesTheSdkAndAProgressStageIsOnlyLogged() {
        OnboardingAnalytics.trackOnboardingStep(OnboardingStep.PROGRESS_BAR_10_PERCENT, null)
        OnboardingAnalytics.trackOnboardingStep(OnboardingStep.ADD_CARD, null)

        val sent = LanvoTro.getEventQueue().drain().single()
        assertEquals("Profile Menu: Onboarding - Add Card", sent.value)
        assertEquals("ProfileMenu/OnBoarding", sent.attributes["tealium_id"])
        assertEquals("OnBoarding", sent.attributes["content_group"])
    }
}
