package app.tracking2

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import backend.Backend
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.database.UpsDatabase
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The track history that a saved nickname goes to: the device's for a signed-out user, the service's once signed in. */
@RunWith(RobolectricTestRunner::class)
class TrackHistoryTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val store = DataStoreManager(context)
    private val database = Room.inMemoryDatabaseBuilder(context, UpsDatabase::class.java).allowMainThreadQueries().build()
    // Built on first use, after the test has pointed the app at the web services' replacement.
    private val history by lazy { TrackingViewModel(AppComponent().apiManager.get(), database, store) }

    private var clock = 0

    private fun item(number: String, nickname: String = "", status: String = "") =
        TrackingItem(number, trackingNumber = number, nickname = nickname, currentStatus = status, timeStamp = "2026-03-01T10:00:%02d".format(++clock))

    @Test
    fun signedOutTheDeviceKeepsTheLastFiveNumbersWithTheirNicknames() = runBlocking {
        history.saveUserDataPreference(UserDataPreference(loginStatus = LoginStatus.LoggedOut))
        for (i in 1..5) assertTrue(history.saveTrackingItem(item("1Z00$i", status = if (i == 3) "011" else "005")))
        // A number saved again replaces its entry.
        history.saveTrackingItem(item("1Z002", "Shoes"))
        assertEquals(5, history.loadTrackingItem().size)
        assertEquals("Shoes", history.loadTrackingItem().single { it.trackingNumber == "1Z002" }.nickname)

        // A sixth number takes the place of a delivered one first, then of the oldest.
        history.saveTrackingItem(item("1Z006"))
        assertEquals(listOf("1Z001", "1Z002", "1Z004", "1Z005", "1Z006"), history.loadTrackingItem().map { it.trackingNumber }.sorted())
        history.saveTrackingItem(item("1Z007"))
        assertEquals(5, history.loadTrackingItem().size)
        assertFalse(history.loadTrackingItem().any { it.trackingNumber == "1Z001" })
    }

    @Test
    fun signedInTheNicknameGoesToTheUsersTrackHistory() = runBlocking {
        Backend.start()
        history.saveUserDataPreference(UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice))
        store.putSecureString("Oauth_preference_Known",
            jacksonObjectMapper().writeValueAsString(TokenData(Backend.issueToken("alice"), "Bearer")))

        assertTrue(history.saveTrackingItem(item("1Z999AA10123456795", "Books")))
        val shipment = Backend.data.withArray("shipments").single { it.path("trackingNumber").asText() == "1Z999AA10123456795" }
        assertEquals("Books", shipment.path("nickname").asText())
        assertTrue(history.loadTrackingItem().isEmpty())

        // The service refuses a number it doesn't know, and the save fails.
        assertFalse(history.saveTrackingItem(item("1Z999AA19999999999", "Nothing")))
    }
}
