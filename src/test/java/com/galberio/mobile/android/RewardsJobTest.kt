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
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rewards screen from MainActivity: the signed-in user's points and transactions. */
@RunWith(RobolectricTestRunner::class)
class RewardsJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app with alice signed in, as the sign-in leaves her, and opens the rewards, as the more menu's entry does. */
    private fun openRewards(): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
            ))
        }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(Destination.UpsRewardsScreen)
        StartProgram.waitIdle()
        return activity
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    @Test
    fun theRewardsListTheUsersPointsAndTransactions() {
        val activity = openRewards()
        assertTrue(StartProgram.route().orEmpty(), "UpsRewardsScreen" in StartProgram.route().orEmpty())
        val texts = StartProgram.texts(activity.window.decorView)
        // The totals, computed by the replacement from the transactions: 1,350 earned, 500 redeemed, 850 left.
        assertTrue(texts.toString(), "850" in texts && "1,350" in texts && "500" in texts)
        // The transactions, newest first, earned ones with a plus and the redeemed one with a minus.
        val rows = listOf("Gift card", "Next Day Air", "Ground shipment").map { texts.indexOf(it) }
        assertTrue(texts.toString(), rows.all { it >= 0 } && rows == rows.sorted())
        assertTrue(texts.toString(), "-500" in texts && "+1,200" in texts && "+150" in texts && "Mar 05, 2026" in texts)
        assertTrue(Backend.calls.toString(), "POST /getWalletRewards 200" in Backend.calls && "POST /getWalletTransactions 200" in Backend.calls)
    }
}
