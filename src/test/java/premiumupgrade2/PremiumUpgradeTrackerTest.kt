package premiumupgrade2

import androidx.test.core.app.ApplicationProvider
import com.lanvotro.instrument.LanvoTro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PremiumUpgradeTrackerTest {
    @After
    fun stopSession() {
        LanvoTro.stop()
        LanvoTro.getEventQueue().drain()
    }

    @Test
    fun aTaggedControlReachesTheSdkUnderThePremiumPathAndTheAutoRenewTapIsAToggle() {
        LanvoTro.initialize("", "", ApplicationProvider.getApplicationContext())
            .withBrowserName("AppMobile_Android_PROD").enableTestMode()
            .start()
        val tracker = PremiumUpgradeTracker()
        tracker.analyticsTracker[PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_BACK_TAG]?.invoke()
        tracker.analyticsTracker[PremiumActionTag.PREMIUM_AUTO_RENEW_TAG]?.invoke()

        val sent = LanvoTro.getEventQueue().drain()
        assertEquals(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_BACK_TAG.tagName, sent[0].value)
        assertEquals("MCPremium/RalvaBex/Back", sent[0].attributes["tealium_id"])
        assertEquals("MC Premium - Auto Renew - toggle", sent[1].value)
    }
}
