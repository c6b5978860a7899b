package com.galberio.mobile.android

import android.app.Activity
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The address book's job from MainActivity: the signed-in user opens her address book, adds an
 * address and sees it listed; an address without a postal code is refused with the form's message
 * before it is sent.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app with alice signed in as the sign-in leaves her, then opens her address book. */
    private fun openBookSignedIn(): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
            ))
        }
        // As the profile's address book entry does.
        NavControllerHolder.navControllerRef!!.get()!!.navigate(ManageAddressBookDestination.ManageAddressBookScreen())
        waitFor(activity) { "Bob Walker" in it }
        return activity
    }

    /** The replacement answers on its own threads: idles until [shown] holds for the screen's texts, or a few seconds pass. */
    private fun waitFor(activity: Activity, shown: (List<String>) -> Boolean) {
        repeat(30) { if (!shown(StartProgram.texts(activity.window.decorView))) { StartProgram.waitIdle(); Thread.sleep(50) } }
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    @Test
    fun anAddedAddressIsListed() {
        val activity = openBookSignedIn()
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), "Bob Walker" in StartProgram.texts(activity.window.decorView))

        StartProgram.runSteps(activity, "click:${context.getString(R.string.manageaddress_addaddress)};wait;" +
            "type:Name=Carol Reed;type:Address line 1=55 Elm St;type:City=Denver;type:State=CO;type:Postal code=80202;" +
            "click:Save address;wait")
        // The book lists the new address after the old one, below the fold: the search finds it.
        StartProgram.runSteps(activity, "type:${context.getString(R.string.manageaddress_searchplaceholder)}=Carol;wait")
        waitFor(activity) { "Carol Reed" in it }

        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Carol Reed" in texts)
        val saved = Backend.data.path("addressBook").filter { it.path("userId").asText() == "alice" }
        assertEquals(2, saved.size)
        assertEquals("80202", saved.first { it.path("Name").asText() == "Carol Reed" }.path("PhysicalAddress").path("PostalCode").asText())
    }

    @Test
    fun anAddressWithoutPostalCodeIsRefused() {
        val activity = openBookSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.manageaddress_addaddress)};wait;" +
            "type:Name=Carol Reed;type:Address line 1=55 Elm St;type:City=Denver;click:Save address;wait")

        val texts = StartProgram.texts(activity.window.decorView)
        // The form's message for a missing postal code (AddressLabelResources), and the book unchanged.
        assertTrue(texts.toString(), context.getString(POSTAL_CODE_MISSING) in texts)
        assertEquals(1, Backend.data.path("addressBook").count { it.path("userId").asText() == "alice" })
    }

    private companion object {
        const val POSTAL_CODE_MISSING = 2131827086
    }
}
