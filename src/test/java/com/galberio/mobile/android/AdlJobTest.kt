package com.galberio.mobile.android

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ADLDestination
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
 * The alternate delivery location's jobs from MainActivity: the member's saved location shows on
 * the flow's home; the locations near the member's address are listed, nearest first; one chosen
 * from the list shows on the home and, saved, is the member's delivery option and shows on
 * reopening; a search from an address with no location near it is reported as failed and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class AdlJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app with alice signed in as a member, her token and user data stored as the sign-in leaves them. */
    private fun launchSignedIn(): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String, enrollmentNumber = ENROLLMENT,
            ))
        }
        return activity
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun membership() = Backend.data.withArray("memberships").first { it.path("enrollmentNumber").asText() == ENROLLMENT } as ObjectNode

    /**
     * Opens the flow's home as the delivery preferences do (PreferenceScreens' navigateToJalviRix):
     * the enrollment's address as JSON and its saved location ids, saved when a preferred one is.
     */
    private fun openHome(activity: Activity) {
        val options = membership().path("packageDeliveryOptions")
        val preferred = options.path("preferredAccessPointId").asText()
        NavControllerHolder.navControllerRef!!.get()!!.navigate(ADLDestination.JalviRixLocationHomeScreen(
            enrollmentAddress = jacksonObjectMapper().writeValueAsString(membership().path("deliveryAddress")),
            preferredAddress = preferred,
            secondaryAddress = options.path("alternateAccessPointId").asText(),
            isADLSaved = preferred.isNotEmpty(),
        ))
        StartProgram.runSteps(activity, "wait")
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /** Clicks the [index]th node (in the screen's order) that shows [text]. */
    private fun clickText(activity: Activity, text: String, index: Int = 0) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        var node: SemanticsNode? = all(StartProgram.composeRoot(activity.window.decorView)!!)
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }[index]
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.runSteps(activity, "wait")
    }

    /** Presses the home's button, which acts after a pause of a second (a delay on the real clock). */
    private fun pressHomeButton(activity: Activity) {
        clickText(activity, context.getString(R.string.preferenceAlternate_btn_save))
        Thread.sleep(1200)
        StartProgram.runSteps(activity, "wait")
    }

    @Test
    fun theSavedLocationShowsOnTheHome() {
        val activity = launchSignedIn()
        membership().putObject("packageDeliveryOptions").put("preferredAccessPointId", "AP100").put("deliveryPreference", "01")
        openHome(activity)
        assertTrue(onRoute(ADLDestination.JalviRixLocationHomeScreen::class))
        assertTrue(Backend.calls.toString(), "POST /getLocationDetails 200" in Backend.calls)
        val texts = texts(activity)
        assertTrue(texts.toString(), "Perimeter Pack & Ship" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("1155 Mount Vernon Hwy") })
    }

    @Test
    fun theLocationsNearTheAddressAreListedNearestFirst() {
        val activity = launchSignedIn()
        openHome(activity)
        assertTrue(texts(activity).toString(), context.getString(R.string.no_location_available) in texts(activity))
        // With no location chosen, the home's button goes on to the locations near the address.
        pressHomeButton(activity)
        assertTrue(onRoute(ADLDestination.JalviRixLocationListScreen::class))
        assertTrue(Backend.calls.toString(), "POST /getLocations 200" in Backend.calls)
        val texts = texts(activity)
        // The cards the list lays out are the nearest, in order; the far one (Seattle) is not among them.
        val names = listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker")
        val shown = texts.filter { it in names + "Pike Street Pack & Ship" }
        assertTrue(texts.toString(), shown.isNotEmpty())
        assertEquals(texts.toString(), names.take(shown.size), shown)
    }

    @Test
    fun aChosenLocationIsSavedAndShowsOnReopening() {
        val activity = launchSignedIn()
        openHome(activity)
        pressHomeButton(activity)
        // The second card's "deliver to" choice takes it back to the home.
        clickText(activity, context.getString(R.string.deliver_to_alt_location), 1)
        assertTrue(onRoute(ADLDestination.JalviRixLocationHomeScreen::class))
        assertTrue(texts(activity).toString(), "Sandy Springs Market" in texts(activity))
        pressHomeButton(activity)
        StartProgram.runSteps(activity, "wait")
        assertTrue(Backend.calls.toString(), "POST /updateDeliveryOptions 200" in Backend.calls)
        assertEquals("AP200", membership().path("packageDeliveryOptions").path("preferredAccessPointId").asText())
        openHome(activity)
        assertTrue(texts(activity).toString(), "Sandy Springs Market" in texts(activity))
    }

    @Test
    fun aSearchWithNoLocationNearTheAddressIsReportedAndGoesBack() {
        val activity = launchSignedIn()
        (membership().path("deliveryAddress") as ObjectNode).put("postalCode", "59001").put("city", "Absarokee").put("state", "MT")
        openHome(activity)
        pressHomeButton(activity)
        assertTrue(Backend.calls.toString(), "POST /getLocations 200" in Backend.calls)
        assertTrue(Backend.calls.toString(), "POST /getLocationDetails 200" in Backend.calls)
        // The list reports the empty search in the app's failure snackbar and goes back to the home.
        val texts = texts(activity)
        assertTrue(texts.toString(), context.getString(R.string.err_ui_water_click) in texts)
        assertTrue(onRoute(ADLDestination.JalviRixLocationHomeScreen::class))
        assertTrue(texts.toString(), context.getString(R.string.no_location_available) in texts)
    }

    private companion object {
        const val ENROLLMENT = "MC40455501"
    }
}
