package cancel.delivery

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.callback.AgentSettings
import app.callback.MonitorMode
import app.nav.CommPrefsAnalytics
import app.nav.Logger2
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryCancelHelperTest {
    @Before
    fun startAgent() {
        Logger2.startAgent(AgentSettings("app-1", "http://127.0.0.1:9/beacon", MonitorMode.APP_MON), ApplicationProvider.getApplicationContext())
        CommPrefsAnalytics.queue.clear()
    }

    @Test
    fun aFailedCancelReachesTheAgentUnderItsOptionAndAnUnknownCodeSendsNothing() {
        DeliveryCancelHelper.dispatchCancel("UR", "500", "Service unavailable")
        DeliveryCancelHelper.dispatchCancel("LW", null, null)
        DeliveryCancelHelper.dispatchCancel("XX", "500", "Service unavailable")

        assertEquals(
            listOf("Pickup Cancel API Failure", "Neighbor Cancel API Failure"),
            CommPrefsAnalytics.queue.map { it.name },
        )
    }
}
