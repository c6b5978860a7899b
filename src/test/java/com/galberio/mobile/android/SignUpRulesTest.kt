package com.galberio.mobile.android

import app.di.AppComponent
import app.signup.model.SignUpData
import app.support.PreferenceRepository
import backend.Backend
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules sign-up rests on, through the services the app's injector builds, against the web
 * services' replacement: a user ID that is taken is reported so, and refused; a new profile keeps
 * its credentials for the next step, gets a PIN mailed to its address, and its user can log in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var component: AppComponent
    private val store get() = DataStoreManager(context)

    @Before
    fun start() {
        Backend.start()
        component = (context as UpsApp).generatedComponent() as AppComponent
    }

    private fun request(userId: String) = SignUpRequest(email = "bea@example.com", password = "Harbour#Light7", userID = userId, userName = "Bea Stone")

    @Test
    fun aTakenUserIdIsReportedAndRefused() = runBlocking {
        val signUp = component.securitySettingsRepository.get()
        assertFalse((signUp.getUserById("alice").last().data as SignUpData).isUserIdAvailable)
        assertTrue((signUp.getUserById("bea").last().data as SignUpData).isUserIdAvailable)

        val refused = signUp.signUp(request("ALICE")).last()
        assertTrue(refused.toString(), refused is Resource.Error)
        assertEquals("20023", refused.errorCode)
        assertEquals("Parcel#2026", Backend.user("alice")!!.path("password").asText())
    }

    @Test
    fun aNewProfileIsMadeAndItsUserLogsIn() = runBlocking {
        val made = component.securitySettingsRepository.get().signUp(request("bea")).last()
        assertEquals(0, (made.data as SignUpData).responseCode)
        val temp = PreferenceRepository.getInstance().getTempUserData(store)
        assertEquals("bea", temp.tempUserName)
        assertEquals("Harbour#Light7", temp.tempPassword)
        val mail = Backend.data.path("login").path("mail").single { it.path("kind").asText() == "email-verification" }
        assertEquals("bea@example.com", mail.path("to").asText())
        assertEquals(6, mail.path("pin").asText().length)

        // The login fetches her own token, whose App Check step answers on the main thread: collected on another thread.
        val pending = CompletableFuture.supplyAsync {
            runBlocking { (component.userProfileRepository.get().login(LoginRequest("bea", "Harbour#Light7"), false) as Flow<*>).last() as Resource<*> }
        }
        StartProgram.waitUntil(30) { pending.isDone }
        val login = pending.get()
        assertTrue(login.toString(), login is Resource.Success)
        assertEquals("Bea Stone", (login.data as StartupModel).loginResponse.profileName)
    }
}
