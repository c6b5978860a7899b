package analytics

import androidx.test.core.app.ApplicationProvider
import app.home.WhatsNewBannerAction
import app.home.WhatsNewPageViewAction
import app.payment.card.SpmCheckBoxClickTracker
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.AnalyticsTracker
import app.support.Analytics as AnalyticsDispatcher

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTest {
    private val tracker = AnalyticsTracker.getInstance() ?: AnalyticsTracker("main")

    @Before
    fun startSession() {
        LanvoTro.initialize("", "", ApplicationProvider.getApplicationContext())
            .withBrowserName("AppMobile_Android_PROD").enableTestMode()
            .start()
        tracker.events.clear()
        AnalyticsDispatcher.enabled = true
    }

    @After
    fun stopSession() {
        AnalyticsDispatcher.enabled = false
        LanvoTro.stop()
        LanvoTro.getEventQueue().drain()
    }

    private fun sentNames() = LanvoTro.getEventQueue().drain().map { it.value }

    @Test
    fun aBannerTapIsSentUnderItsPositionCountedFromOne() {
        var opened: Any? = "none"
        WhatsNewBannerAction(0, UserDataPreference(), { feature: Any? -> opened = feature }, null).invoke()

        assertEquals(listOf("Whats New Banner 1 CTA"), sentNames())
        assertEquals(listOf("Whats New Banner 1 CTA"), tracker.events.map { it.name })
        assertEquals("Home/WhatsNew", tracker.events.single().data!!["tealium_id"])
        assertEquals(null, opened)
    }

    @Test
    fun aPageViewGoesToTheLogOnly() {
        runBlocking { WhatsNewPageViewAction(UserDataPreference()).invoke(this) }

        assertEquals(emptyList<String>(), sentNames())
        assertEquals(listOf("Whats New All Features Page View"), tracker.events.map { it.name })
    }

    @Test
    fun anOnboardingTapIsSentAsItsStep() {
        Analytics.track(AnalyticsEvent.E7_12_1_13_18_ONBOARDING_DO_NOT_SUGGEST_AGAIN_CTA, null)

        assertEquals(listOf("Profile Menu: Onboarding - Don't suggest this again"), sentNames())
    }

    @Test
    fun theCheckBoxTagsReachTheirManagePaymentEvents() {
        runBlocking { SpmCheckBoxClickTracker(true).invoke(this) }

        assertEquals(
            listOf(
                "Payment: SPM - New Card -  Save Payment Method Checkbox",
                "Payment: SPM - New Card - Default Payment Method Checkbox",
            ),
            sentNames(),
        )
    }
}
