package app.elvirex

import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.lanvotro.instrument.LanvoTro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetDirectionsTrackerTest {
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
    fun withoutUserDataTheTapIsSentAsLoggedOut() {
        GetDirectionsTracker(null).track()

        val sent = LanvoTro.getEventQueue().drain().single()
        assertEquals("TrackDetails/ProximityMap/GetDirectionsClick", sent.attributes["tealium_id"])
        assertEquals(1, sent.attributes["myups_login_state"])
        assertEquals(0, sent.attributes["product_affiliation_mychoice"])
    }

    @Test
    fun aMyChoiceMemberIsSentAsLoggedInMember() {
        PackageIconClickTracker(UserDataPreference(loginStatus = LoginStatus.LoggedInSocialMyChoice)).track()

        val sent = LanvoTro.getEventQueue().drain().single()
        assertEquals(4, sent.attributes["myups_login_state"])
        assertEquals(1, sent.attributes["product_affiliation_mychoice"])
    }
}
