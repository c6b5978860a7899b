package app.preferences

import app.di.AppComponent
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMemberShipEnrollmentInformation
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A membership's reactivation (the injector's ReactivateMembershipLoader, against the web-service
 * replacement): one waiting to be reactivated becomes active; an active one is refused and stays as it is.
 */
@RunWith(RobolectricTestRunner::class)
class ReactivationRulesTest {
    private val store = DataStoreManager(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        Backend.start()
        runBlocking {
            val token = Backend.issueToken("alice")
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
        }
    }

    @After
    fun signOut() = runBlocking {
        store.clear()
        SessionManager.getInstance().clear()
    }

    private fun membership() = Backend.data.withArray("memberships").first { it.path("enrollmentNumber").asText() == "MC40455501" } as ObjectNode

    private fun reactivate() = runBlocking {
        AppComponent().packageDetailsRepository.get()
            .reactivateMembership(ReActivateMembershipRequest(ReActivateMemberShipEnrollmentInformation("MC40455501"))).toList().last()
    }

    @Test
    fun aMembershipWaitingToBeReactivatedBecomesActiveAndAnActiveOneIsRefused() {
        membership().put("enrollmentStatus", "03").put("enrollmentStatusDescription", "Inactive")
        val done = reactivate()
        assertTrue("$done ${Backend.calls}", done is Resource.Success)
        assertEquals("01", (done as Resource.Success).data!!.enrollmentInformation!!.enrollmentStatus)
        assertEquals(0, done.data!!.response.code)
        assertEquals("01", membership().path("enrollmentStatus").asText())

        val again = reactivate()
        assertTrue("$again", again is Resource.Error)
        assertEquals("01", membership().path("enrollmentStatus").asText())
    }
}
