package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as alice returns to it signed in as her membership's member (MC40455501; the
 * agreement and consent accepted earlier) on her account hub's address (mobileapp://shipping.example/),
 * and waits for her membership's card. [token] is her session's token. (Home's start-up work would
 * store her as the replacement's sign-in lists her, with no enrollment.)
 */
object SignedInHub {
    lateinit var token: String

    fun open(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
            store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", "10.33")
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mobileapp://shipping.example/"))
            .setComponent(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component)
        val activity = StartProgram.launchActivity(intent, keepStoredState = true) {
            token = Backend.issueToken("alice")
            val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(token, "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
                PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                    authToken = token, loginStatus = LoginStatus.LoggedInMyChoice, userName = "alice",
                    profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                    upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String, enrollmentNumber = "MC40455501",
                ))
            }
        }
        assertTrue(StartProgram.screenTexts().toString(), StartProgram.waitUntil(30) {
            StartProgram.route().orEmpty().endsWith("UserAccountScreen") && "MC40455501" in StartProgram.screenTexts()
        })
        return activity
    }
}
