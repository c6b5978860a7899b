package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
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
 * The account hub's membership jobs from MainActivity: another membership added at a new address
 * through the add-enrollment sheet's "Add address", which opens the membership's address form; an
 * address without its city is refused before it is sent, and once the new membership is created the
 * form accepts its terms and closes on the hub.
 */
@RunWith(RobolectricTestRunner::class)
class AccountHubMembershipJobTest {
    private val context = RuntimeEnvironment.getApplication()

    private companion object {
        /** The address form's street line, city, state and zip code fields, its save button and its missing-city message. */
        const val STREET_LABEL = 2131820931
        const val CITY_LABEL = 2131821483
        const val STATE_LABEL = 2131826131
        const val ZIP_LABEL = 2131827097
        const val SAVE_ADDRESS = 2131825445
        const val CITY_REQUIRED = 2131821473
    }

    /**
     * Starts the app as alice returns to it signed in (the agreement and consent accepted earlier),
     * on the account hub's address (mobileapp://shipping.example/), and waits for her membership's card.
     */
    private fun openHubSignedIn(): Activity {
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
            val token = Backend.issueToken("alice")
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
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), StartProgram.waitUntil(30) {
            StartProgram.route().orEmpty().endsWith("UserAccountScreen") && "MC40455501" in StartProgram.texts(activity.window.decorView)
        })
        return activity
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    /** Clicks the node showing [text] in the topmost window that shows it (the bottom sheet and a dropdown's menu open in windows of their own). */
    @Suppress("UNCHECKED_CAST")
    private fun clickInAnyWindow(text: String) {
        StartProgram.click(text)
        StartProgram.waitIdle()
    }

    @Test
    fun anotherMembershipsAddressIsAddedFromTheHubsAddEnrollmentSheet() {
        val activity = openHubSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.add_enrollment_button_app_button)};wait")
        clickInAnyWindow(context.getString(R.string.common_add_address_label))
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        assertTrue(StartProgram.route().orEmpty(), StartProgram.waitUntil(30) {
            nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.AddAddressScreen::class)
        })
        assertEquals("NEW_MEMBERSHIP", nav.currentBackStackEntry!!.toRoute<MembershipDetailsDestination.AddAddressScreen>().addressComeFrom)
        val texts = { StartProgram.texts(activity.window.decorView) }

        // Without its city the address is refused on the form and nothing is sent.
        StartProgram.runSteps(activity, "type:${context.getString(STREET_LABEL)}=10 Peachtree St;type:${context.getString(ZIP_LABEL)}=30005;" +
            "click:${context.getString(SAVE_ADDRESS)};wait")
        assertTrue(texts().toString(), StartProgram.waitUntil(30) { context.getString(CITY_REQUIRED) in texts() })
        assertTrue(Backend.calls.toString(), Backend.calls.none { "/enrollment/type/" in it })

        StartProgram.runSteps(activity, "type:${context.getString(CITY_LABEL)}=Alpharetta")
        clickInAnyWindow(context.getString(STATE_LABEL) + "*")
        clickInAnyWindow("Georgia")
        StartProgram.runSteps(activity, "click:${context.getString(SAVE_ADDRESS)};wait")
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil(30) {
            Backend.calls.any { it.startsWith("POST /api/mychoice/v2/enrollment/type/") && it.endsWith(" 200") }
        })
        val added = Backend.data.withArray("memberships").filter { it.path("userId").asText() == "alice" }
            .single { it.path("enrollmentNumber").asText() != "MC40455501" }
        assertEquals(listOf("10 Peachtree St", "Alpharetta", "GA", "30005", "US"),
            listOf("addressLine1", "city", "state", "postalCode", "country").map { added.path("deliveryAddress").path(it).asText() })

        // The form closes on the hub, and the new membership's terms are accepted.
        assertTrue(StartProgram.route().orEmpty(), StartProgram.waitUntil(30) { StartProgram.route().orEmpty().endsWith("UserAccountScreen") })
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil(30) { added.path("termsAccepted").asBoolean() })
    }

    /**
     * The household editor opened from the membership that the hub shows: its save button is
     * announced as the save button, not with another control's description.
     */
    @Test
    fun theHouseholdEditorsSaveButtonIsAnnouncedAsSaving() {
        val activity = openHubSignedIn()
        // As the profile's membership card opens the details.
        NavControllerHolder.navControllerRef!!.get()!!.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
        val add = context.getString(R.string.household_members_card_add_members_label)
        assertTrue(StartProgram.waitUntil(30) { add in StartProgram.texts(activity.window.decorView) })
        StartProgram.runSteps(activity, "click:$add;wait")
        val save = context.getString(R.string.save_button)
        fun button(): SemanticsNode? = StartProgram.nodes()
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == save } == true }
            ?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), StartProgram.waitUntil(30) { button() != null })
        assertEquals(listOf(save), button()!!.config.getOrNull(SemanticsProperties.ContentDescription))
    }
}
