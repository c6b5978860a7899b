package com.galberio.mobile.android

import app.di.AppComponent
import app.support.PreferenceRepository
import backend.Backend
import com.fasterxml.jackson.databind.JsonNode
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.pellenor.model.SendPelleNorResponse
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordRequest
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordResponse
import com.galberio.mobile.android.login.resetpassword.model.ResetUpdatePasswordRequest
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.VerifyPinResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the login jobs rest on, through the services the app's injector builds, against the
 * web services' replacement: a login keeps the session, a wrong password is refused with the
 * service's message, a mailed PIN leads to a new password, a user ID is mailed, and a login that
 * waits for the terms goes on once they are accepted.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var component: AppComponent
    private val store get() = DataStoreManager(context)

    @Before
    fun start() {
        Backend.start()
        component = (context as UpsApp).generatedComponent() as AppComponent
    }

    /**
     * The login's last answer. A successful login fetches the user's own token, whose App Check step
     * answers on the main thread: the login is collected on another thread while this one idles.
     */
    private fun login(userId: String, password: String): Resource<*> {
        val result = CompletableFuture.supplyAsync {
            runBlocking { (component.userProfileRepository.get().login(LoginRequest(userId, password), false) as Flow<*>).last() as Resource<*> }
        }
        StartProgram.waitUntil(30) { result.isDone }
        return result.get()
    }

    private fun mails(kind: String): List<JsonNode> =
        Backend.data.path("login").path("mail").filter { it.path("kind").asText() == kind }

    @Test
    fun aLoginKeepsTheSessionWithTheUsersName() {
        val result = login("alice", "Parcel#2026")
        assertTrue(result.toString(), result is Resource.Success)
        assertEquals("Alice Walker", (result.data as StartupModel).loginResponse.profileName)
        val saved = runBlocking { PreferenceRepository.getUserPreference(store) }
        assertEquals("Alice Walker", saved.profileName)
        assertEquals("alice", saved.userName)
        assertEquals(LoginStatus.LoggedInNoMyChoice, saved.loginStatus)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServicesMessage() {
        val result = login("alice", "not-the-password")
        assertTrue(result.toString(), result is Resource.Error)
        assertEquals("20002", result.errorCode)
        assertEquals("The user ID or password is incorrect.", result.message)
    }

    @Test
    fun aMailedPinLetsTheUserChooseANewPassword() = runBlocking {
        val reset = component.loginRepository.get()
        val asked = reset.sendPasswordReset(ForgotPasswordRequest(email = "alice@example.com", userIDorEmail = "alice")).last()
        assertEquals(84, (asked.data as ForgotPasswordResponse).responseCode)
        val pin = mails("password-reset").single().path("pin").asText()
        assertEquals("alice@example.com", mails("password-reset").single().path("to").asText())

        // A PIN that was not mailed is refused; the mailed one is taken once.
        val wrong = component.userProfileUpdater.get().invoke("000000").last()
        assertEquals("20069", (wrong.data as VerifyPinResponse).response!!.errors.single().code)
        val verified = component.userProfileUpdater.get().invoke(pin).last()
        assertEquals(9, (verified.data as VerifyPinResponse).responseCode)

        @Suppress("UNCHECKED_CAST")
        val changed = (reset.resetPassword(ResetUpdatePasswordRequest("Parcel#2027-New")) as Flow<Resource<*>>).last()
        assertEquals(0, (changed.data as ForgotPasswordResponse).responseCode)
        assertTrue(login("alice", "Parcel#2026") is Resource.Error)
        assertTrue(login("alice", "Parcel#2027-New") is Resource.Success)
    }

    @Test
    fun aForgottenPasswordNeedsTheAccountsOwnAddress() = runBlocking {
        val asked = component.loginRepository.get()
            .sendPasswordReset(ForgotPasswordRequest(email = "bob@example.com", userIDorEmail = "alice")).last()
        assertTrue(asked.toString(), asked is Resource.Error)
        assertEquals("20040", asked.errorCode)
        assertTrue(mails("password-reset").isEmpty())
    }

    @Test
    fun aForgottenUserIdIsMailedToTheAccountsAddress() = runBlocking {
        val sent = component.sendBriroLiaRepository.get().sendPelleNor("alice@example.com").last()
        assertEquals(1, (sent.data as SendPelleNorResponse).responseCode)
        val mail = mails("user-id").single()
        assertEquals("alice@example.com", mail.path("to").asText())
        assertEquals("alice", mail.path("userId").asText())

        val unknown = component.sendBriroLiaRepository.get().sendPelleNor("nobody@example.com").last()
        assertEquals("20045", (unknown.data as SendPelleNorResponse).errorResponse.errors.single().code)
    }

    @Test
    fun aLoginWaitingForTheTermsGoesOnOnceTheyAreAccepted() = runBlocking {
        Backend.user("alice")!!.put("termsAccepted", false)
        val refused = login("alice", "Parcel#2026")
        assertEquals("20010", refused.errorCode)
        // The refused login keeps its user ID and password for the login after the acceptance.
        val temp = PreferenceRepository.getInstance().getTempUserData(store)
        assertEquals("alice", temp.tempUserName)
        assertEquals("Parcel#2026", temp.tempPassword)

        val accepted = component.identityVerificationRepository.get().getTempUser().last()
        assertTrue(accepted.toString(), accepted is Resource.Success)
        assertTrue(Backend.user("alice")!!.path("termsAccepted").asBoolean())
        assertTrue(login(temp.tempUserName, temp.tempPassword) is Resource.Success)
    }
}
