package com.galberio.mobile.android

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.autorenew.AutoRenewSaveAction
import app.autorenew.SaveResultLambda
import app.membership.autorenewal.AutoRenewalViewModel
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
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.navigation.NavDestination.Companion.hasRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The membership details' jobs from MainActivity: the membership shown, its location nickname
 * changed, a variation of the member's name added, an e-mail address, a phone number and a household member added, an e-mail and a household member removed,
 * a verified e-mail and a phone number changed (the old contact removed, the new one added), its address changed, an unverified e-mail verified by the
 * PIN mailed to it (a wrong PIN refused), its auto-renewal turned off and on again; a change the service refuses leaves the editor open, and an
 * invalid address, an address without its city or a member without a last name is refused before it is sent.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app with alice signed in as the sign-in leaves her, then opens her membership
     * details; [seed] changes the service's data before they are read.
     */
    private fun openDetailsSignedIn(seed: () -> Unit = {}): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        seed()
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
        // As the profile's membership card does.
        NavControllerHolder.navControllerRef!!.get()!!.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
        waitFor(activity) { "Alice Walker" in it }
        return activity
    }

    /** The replacement answers on its own threads: idles until [shown] holds for the screen's texts, or some seconds pass. */
    private fun waitFor(activity: Activity, shown: (List<String>) -> Boolean) {
        repeat(200) { if (!shown(StartProgram.texts(activity.window.decorView))) { StartProgram.waitIdle(); Thread.sleep(50) } }
    }

    /** Signs alice out again: the data store and the copy SessionManager keeps of it outlive the test. */
    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    /**
     * The e-mail editor's field label, its continue button, its invalid-address message, its
     * remove link and the confirming button of its remove dialog, as the screen names them.
     */
    private companion object {
        const val EMAIL_LABEL = 2131822717
        const val CONTINUE = 2131821117
        const val INVALID_EMAIL = 2131822731
        const val REMOVE = 2131825273
        const val CONFIRM_REMOVE = 2131822157
        /** The phone editor's number field label. */
        const val PHONE_LABEL = 2131824814
        /** The household editor's first and last name field labels. */
        const val FIRST_NAME_LABEL = 2131823161
        const val LAST_NAME_LABEL = 2131823662
        /** The household editor's message for a missing last name. */
        const val LAST_NAME_REQUIRED = 2131823663
        /** The household editor's link that removes the member. */
        const val REMOVE_MEMBER = 2131825302
        /** The auto-renewal screen's link that turns the renewal off. */
        const val AUTO_RENEW_OFF = 2131821261
        /** The address editor's city and zip code field labels, its save button and its missing-city message. */
        const val CITY_LABEL = 2131821483
        const val ZIP_LABEL = 2131827097
        const val SAVE_ADDRESS = 2131825445
        const val CITY_REQUIRED = 2131821473
        /** The address form's street line and state fields. */
        const val STREET_LABEL = 2131820931
        const val STATE_LABEL = 2131826131
    }

    private fun membership(user: String = "alice") = Backend.data.withArray("memberships").first { it.path("userId").asText() == user }

    @Test
    fun aNewLocationNicknameIsSavedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn()
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Alice Walker" in texts && "55 Glenlake Pkwy NE" in texts && "Home" in texts)

        StartProgram.runSteps(activity, "click:${context.getString(R.string.editNickName)};wait;" +
            "type:${context.getString(R.string.nickname)}=Office;click:${context.getString(R.string.save_save_button_text)};wait")
        waitFor(activity) { "Office" in it && "Alice Walker" in it }
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 200" in Backend.calls)
        assertEquals("Office", membership().path("enrollmentDescription").asText())
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "Office" in after && "Alice Walker" in after)
    }

    /** dana, returning as the start command starts her, opens her membership (MC40455577) from her hub's "Manage membership" and changes its nickname. */
    @Test
    fun aReturningMembersNicknameChangedFromHerHubIsSaved() {
        val activity = StartProgram.launchReturning(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, "dana")
        val manage = context.getString(R.string.manage_membership)
        StartProgram.runSteps(activity, "wait;click:${context.getString(R.string.nav_tab_more_label)};wait;click:${context.getString(R.string.profile)};wait;wait;" +
            "scroll:$manage;click:$manage;wait;wait")
        waitFor(activity) { context.getString(R.string.editNickName) in it }
        StartProgram.runSteps(activity, "click:${context.getString(R.string.editNickName)};wait;" +
            "type:${context.getString(R.string.nickname)}=Lake House;click:${context.getString(R.string.save_save_button_text)};wait")
        waitFor(activity) { "Lake House" in it && "Dana Reyes" in it }
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 200" in Backend.calls)
        assertEquals("Lake House", membership("dana").path("enrollmentDescription").asText())
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "Lake House" in after && "Dana Reyes" in after)
    }

    @Test
    fun aNewAddressIsSavedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.editAddress)};wait;" +
            "type:${context.getString(CITY_LABEL)}=Alpharetta;type:${context.getString(ZIP_LABEL)}=30005;click:${context.getString(SAVE_ADDRESS)};wait")
        waitFor(activity) { "Alpharetta, GA, 30005" in it }
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 200" in Backend.calls)
        val saved = membership().path("deliveryAddress")
        assertEquals(listOf("55 Glenlake Pkwy NE", "Alpharetta", "GA", "30005", "US"),
            listOf("addressLine1", "city", "state", "postalCode", "country").map { saved.path(it).asText() })
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.MembershipDetailsScreen::class))
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "Alpharetta, GA, 30005" in after && "55 Glenlake Pkwy NE" in after)
    }

    @Test
    fun anAddressAddedToAMembershipWithoutOneIsSavedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn { (membership() as ObjectNode).putObject("deliveryAddress").put("country", "US") }
        StartProgram.runSteps(activity, "click:${context.getString(R.string.editAddress)};wait")
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        StartProgram.waitUntil(30) { nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.AddAddressScreen::class) }
        StartProgram.runSteps(activity, "type:${context.getString(STREET_LABEL)}=10 Peachtree St;" +
            "type:${context.getString(CITY_LABEL)}=Alpharetta;type:${context.getString(ZIP_LABEL)}=30005")
        clickInAnyWindow(context.getString(STATE_LABEL) + "*")
        clickInAnyWindow("Georgia")
        StartProgram.runSteps(activity, "click:${context.getString(SAVE_ADDRESS)};wait")
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); "Alpharetta, GA, 30005" in StartProgram.texts(activity.window.decorView) }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /postBelneNia") && it.endsWith(" 200") })
        val saved = membership().path("deliveryAddress")
        assertEquals(listOf("10 Peachtree St", "Alpharetta", "GA", "30005", "US"),
            listOf("addressLine1", "city", "state", "postalCode", "country").map { saved.path(it).asText() })
        assertTrue(nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.MembershipDetailsScreen::class))
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), "10 Peachtree St" in StartProgram.texts(activity.window.decorView))
    }

    @Test
    fun anAddressAddedWithoutACityShowsTheCodesMessageAndIsNotSent() {
        val activity = openDetailsSignedIn { (membership() as ObjectNode).putObject("deliveryAddress").put("country", "US") }
        StartProgram.runSteps(activity, "click:${context.getString(R.string.editAddress)};wait")
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        StartProgram.waitUntil(30) { nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.AddAddressScreen::class) }
        StartProgram.runSteps(activity, "type:${context.getString(STREET_LABEL)}=10 Peachtree St;type:${context.getString(ZIP_LABEL)}=30005;" +
            "click:${context.getString(SAVE_ADDRESS)};wait")
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); context.getString(CITY_REQUIRED) in StartProgram.texts(activity.window.decorView) }
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), context.getString(CITY_REQUIRED) in StartProgram.texts(activity.window.decorView))
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("POST /postBelneNia") })
        assertTrue(membership().path("deliveryAddress").path("addressLine1").isMissingNode)
        assertTrue(nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.AddAddressScreen::class))
    }

    /** Clicks the node showing [text] in the topmost window that shows it (a dropdown's menu opens in a window of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun clickInAnyWindow(text: String) {
        StartProgram.click(text)
        StartProgram.waitIdle()
    }

    @Test
    fun anAddressWithoutACityShowsTheCodesMessageAndIsNotSent() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.editAddress)};wait;" +
            "type:${context.getString(CITY_LABEL)}=;click:${context.getString(SAVE_ADDRESS)};wait")
        waitFor(activity) { context.getString(CITY_REQUIRED) in it }
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), context.getString(CITY_REQUIRED) in StartProgram.texts(activity.window.decorView))
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("PUT /api/mychoice/v2/enrollments") })
        assertEquals("Atlanta", membership().path("deliveryAddress").path("city").asText())
        assertTrue(NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.EditAddressScreen::class))
    }

    @Test
    fun aNameVariationAddedIsSavedAndTheDetailsShowIt() {
        // A verified member's name change needs no identity check (IdentityCheckJobTest: an unverified one's does).
        val activity = openDetailsSignedIn { Backend.user("alice")!!.put("identityVerified", true) }
        StartProgram.runSteps(activity, "click:${context.getString(R.string.editFullName)};wait;" +
            "type:${context.getString(R.string.name_variations_edit_hint)}=Ally;click:${context.getString(R.string.button_save)};wait")
        waitFor(activity) { "Ally" in it && "Alice Walker" in it }
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 200" in Backend.calls)
        assertEquals(listOf("Ally"), membership().path("primaryName").path("nicknames").map { it.asText() })
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.MembershipDetailsScreen::class))
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "Ally" in after && "Alice Walker" in after)
    }

    @Test
    fun aNameVariationTheServiceRefusesLeavesTheEditorOpen() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.editFullName)};wait")
        // The membership is gone from the service by the time the change reaches it.
        Backend.data.withArray("memberships").removeAll()
        StartProgram.runSteps(activity, "type:${context.getString(R.string.name_variations_edit_hint)}=Ally;" +
            "click:${context.getString(R.string.button_save)};wait")
        repeat(200) { if (Backend.calls.none { it.startsWith("PUT ") }) { StartProgram.waitIdle(); Thread.sleep(50) } }
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 404" in Backend.calls)
        StartProgram.waitIdle()
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.EditFullNameScreen::class))
    }

    @Test
    fun anEmailAddedIsSavedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.add_email_address)};wait;" +
            "type:${context.getString(EMAIL_LABEL)}=alice.home@example.com;click:${context.getString(CONTINUE)};wait")
        waitFor(activity) { "alice.home@example.com" in it && "Alice Walker" in it }
        assertTrue(Backend.calls.toString(), "POST /submitMatchEntity 200" in Backend.calls)
        val added = membership().path("matchingEntities").filter { it.path("entityValue").asText() == "alice.home@example.com" }
        assertEquals("02", added.single().path("entityType").asText())
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.MembershipDetailsScreen::class))
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "alice.home@example.com" in after && "Alice Walker" in after)
    }

    @Test
    fun anEmailRemovedIsGoneFromTheMembershipAndTheDetails() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.add_email_address)};wait;" +
            "type:${context.getString(EMAIL_LABEL)}=alice.home@example.com;click:${context.getString(CONTINUE)};wait")
        waitFor(activity) { "alice.home@example.com" in it && "Alice Walker" in it }
        // The e-mail clicked opens in the editor, whose remove link asks for a confirmation first.
        StartProgram.runSteps(activity, "click:alice.home@example.com;wait;click:${context.getString(REMOVE)};wait")
        clickInDialog(context.getString(CONFIRM_REMOVE))
        waitFor(activity) { "Alice Walker" in it && "alice.home@example.com" !in it }
        assertTrue(Backend.calls.toString(), "POST /deleteMatchEntity 200" in Backend.calls)
        assertTrue(membership().path("matchingEntities").none { it.path("entityValue").asText() == "alice.home@example.com" })
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "Alice Walker" in after && "alice.home@example.com" !in after)
    }

    @Test
    fun aVerifiedEmailChangedReplacesTheOldOneOnTheMembershipAndTheDetails() {
        val activity = openDetailsSignedIn {
            (membership() as ObjectNode).putArray("matchingEntities").addObject().put("entityType", "02").put("entityId", "11")
                .put("entityValue", "alice.old@example.com").put("entityStatus", "01").put("entityNumber", "1")
        }
        waitFor(activity) { "alice.old@example.com" in it }
        // A verified address changed: the old one is removed from the membership, then the new one added.
        StartProgram.runSteps(activity, "click:alice.old@example.com;wait;" +
            "type:${context.getString(EMAIL_LABEL)}=alice.new@example.com;click:${context.getString(CONTINUE)};wait")
        waitFor(activity) { "alice.new@example.com" in it && "Alice Walker" in it }
        assertTrue(Backend.calls.toString(), "POST /deleteMatchEntity 200" in Backend.calls && "POST /submitMatchEntity 200" in Backend.calls)
        assertEquals(listOf("alice.new@example.com"), membership().path("matchingEntities").map { it.path("entityValue").asText() })
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "alice.new@example.com" in after && "alice.old@example.com" !in after && "Alice Walker" in after)
    }

    @Test
    fun anUnverifiedEmailIsVerifiedByThePinMailedToIt() {
        val activity = openDetailsSignedIn {
            (membership() as ObjectNode).putArray("matchingEntities").addObject().put("entityType", "02").put("entityId", "11")
                .put("entityValue", "alice.home@example.com").put("entityStatus", "02").put("entityNumber", "1")
        }
        waitFor(activity) { "alice.home@example.com" in it }
        // The unverified address opens with its verify button, which asks for the PIN; the link sends one.
        StartProgram.runSteps(activity, "click:alice.home@example.com;wait;click:${context.getString(R.string.render_primary_button_button_text)};wait;" +
            "click:${context.getString(R.string.common_description_text_action_button)};wait")
        repeat(200) { if (Backend.calls.none { "postResendCodeEmail" in it }) { StartProgram.waitIdle(); Thread.sleep(50) } }
        val pin = membership().path("sentPins").path("alice.home@example.com").asText()
        assertEquals(Backend.calls.toString(), 6, pin.length)
        val boxes = listOf(R.string.pin_1field_label, R.string.pin_2field_label, R.string.pin_3field_label,
            R.string.pin_4field_label, R.string.pin_5field_label, R.string.pin_6field_label)
        StartProgram.runSteps(activity, boxes.mapIndexed { i, box -> "type:${context.getString(box)}=${pin[i]}" }.joinToString(";") +
            ";click:${context.getString(R.string.common_combine_text)};wait")
        waitFor(activity) { "Alice Walker" in it }
        assertTrue(Backend.calls.toString(), "POST /postPinVerification 200" in Backend.calls)
        assertEquals("01", membership().path("matchingEntities").single().path("entityStatus").asText())
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.MembershipDetailsScreen::class))
        // Verified, the address opens in the editor that changes it, no longer asking for its PIN.
        StartProgram.runSteps(activity, "click:alice.home@example.com;wait")
        val editor = StartProgram.texts(activity.window.decorView)
        assertTrue(editor.toString(), context.getString(EMAIL_LABEL) in editor &&
            context.getString(R.string.render_primary_button_button_text) !in editor)
    }

    @Test
    fun aWrongPinLeavesTheEmailUnverifiedOnThePinScreen() {
        val activity = openDetailsSignedIn {
            (membership() as ObjectNode).putArray("matchingEntities").addObject().put("entityType", "02").put("entityId", "11")
                .put("entityValue", "alice.home@example.com").put("entityStatus", "02").put("entityNumber", "1")
        }
        waitFor(activity) { "alice.home@example.com" in it }
        StartProgram.runSteps(activity, "click:alice.home@example.com;wait;click:${context.getString(R.string.render_primary_button_button_text)};wait;" +
            "click:${context.getString(R.string.common_description_text_action_button)};wait")
        repeat(200) { if (Backend.calls.none { "postResendCodeEmail" in it }) { StartProgram.waitIdle(); Thread.sleep(50) } }
        val wrong = membership().path("sentPins").path("alice.home@example.com").asText().map { '0' + (it - '0' + 1) % 10 }
        val boxes = listOf(R.string.pin_1field_label, R.string.pin_2field_label, R.string.pin_3field_label,
            R.string.pin_4field_label, R.string.pin_5field_label, R.string.pin_6field_label)
        StartProgram.runSteps(activity, boxes.mapIndexed { i, box -> "type:${context.getString(box)}=${wrong[i]}" }.joinToString(";") +
            ";click:${context.getString(R.string.common_combine_text)};wait")
        repeat(200) { if (Backend.calls.none { "postPinVerification" in it }) { StartProgram.waitIdle(); Thread.sleep(50) } }
        assertTrue(Backend.calls.toString(), "POST /postPinVerification 200" in Backend.calls)
        // Refused: the contact stays unverified and the PIN screen stays, with the address it asks about.
        assertEquals("02", membership().path("matchingEntities").single().path("entityStatus").asText())
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination.EntityPinVerificationScreen::class))
        assertTrue("alice.home@example.com" in StartProgram.texts(activity.window.decorView))
    }

    @Test
    fun aVerifyWithNoPinAsksForItAndSendsNothing() {
        val activity = openDetailsSignedIn {
            (membership() as ObjectNode).putArray("matchingEntities").addObject().put("entityType", "02").put("entityId", "11")
                .put("entityValue", "alice.home@example.com").put("entityStatus", "02").put("entityNumber", "1")
        }
        waitFor(activity) { "alice.home@example.com" in it }
        StartProgram.runSteps(activity, "click:alice.home@example.com;wait;click:${context.getString(R.string.render_primary_button_button_text)};wait;" +
            "click:${context.getString(R.string.common_combine_text)};wait")
        // Asked for the PIN in the app's error snackbar, on the PIN screen still.
        val message = context.getString(R.string.err_ui_water_click)
        waitFor(activity) { message in it }
        assertTrue(Backend.calls.toString(), Backend.calls.none { "postPinVerification" in it })
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), message in StartProgram.texts(activity.window.decorView))
    }

    @Test
    fun aShortUnverifiedEmailOpensThePinScreenShowingIt() {
        val activity = openDetailsSignedIn {
            (membership() as ObjectNode).putArray("matchingEntities").addObject().put("entityType", "02").put("entityId", "11")
                .put("entityValue", "a@b.co").put("entityStatus", "02").put("entityNumber", "1")
        }
        waitFor(activity) { "a@b.co" in it }
        // An address of six characters is shown as it is on the PIN screen.
        StartProgram.runSteps(activity, "click:a@b.co;wait;click:${context.getString(R.string.render_primary_button_button_text)};wait")
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination.EntityPinVerificationScreen::class))
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), "a@b.co" in StartProgram.texts(activity.window.decorView))
    }

    /** Clicks the node showing [text] in the dialog on top, which has a window of its own. */
    private fun clickInDialog(text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val root = StartProgram.composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
        var node: SemanticsNode? = all(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }

    @Test
    fun anInvalidEmailShowsTheCodesMessageAndIsNotSent() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.add_email_address)};wait;" +
            "type:${context.getString(EMAIL_LABEL)}=alice.home@example;click:${context.getString(CONTINUE)};wait")
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(INVALID_EMAIL) in texts)
        assertTrue(Backend.calls.toString(), Backend.calls.none { "submitMatchEntity" in it })
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.AddEditEmailScreen::class))
    }

    @Test
    fun aNicknameTheServiceRefusesLeavesTheEditorOpenWithAnError() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.editNickName)};wait")
        // The membership is gone from the service by the time the change reaches it.
        Backend.data.withArray("memberships").removeAll()
        StartProgram.runSteps(activity, "type:${context.getString(R.string.nickname)}=Office;" +
            "click:${context.getString(R.string.save_save_button_text)};wait")
        repeat(200) { if (Backend.calls.none { it.startsWith("PUT ") }) { StartProgram.waitIdle(); Thread.sleep(50) } }
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 404" in Backend.calls)
        StartProgram.waitIdle()
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.EditLocationNicknameScreen::class))
        // The refusal shows as an error snackbar over the screen.
        assertTrue(context.getString(R.string.err_ui_water_click) in StartProgram.texts(activity.window.decorView))
    }

    @Test
    fun aPhoneNumberAddedIsSavedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.add_phone_number)};wait;" +
            "type:${context.getString(PHONE_LABEL)}=4045550199;click:${context.getString(CONTINUE)};wait")
        repeat(200) { if (Backend.calls.none { "addEnrollmentMatchEntity" in it }) { StartProgram.waitIdle(); Thread.sleep(50) } }
        assertTrue(Backend.calls.toString(), "POST /addEnrollmentMatchEntity 200" in Backend.calls)
        val added = membership().path("matchingEntities").filter { it.path("entityValue").asText() == "4045550199" }
        assertEquals("01", added.single().path("entityType").asText())
        StartProgram.runSteps(activity, "back;wait")
        waitFor(activity) { "4045550199" in it && "Alice Walker" in it }
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "4045550199" in after && "Alice Walker" in after)
    }

    @Test
    fun aPhoneNumberChangedReplacesTheOldOneOnTheMembershipAndTheDetails() {
        val activity = openDetailsSignedIn {
            (membership() as ObjectNode).putArray("matchingEntities").addObject().put("entityType", "01").put("entityId", "04")
                .put("entityValue", "4045550100").put("entityStatus", "01").put("entityNumber", "1")
                .put("countryDialCode", "1").put("deliveryMethod", "01")
        }
        waitFor(activity) { "4045550100" in it }
        // The old number is removed from the membership, then the new one added.
        StartProgram.runSteps(activity, "click:4045550100;wait;" +
            "type:${context.getString(PHONE_LABEL)}=4045550177;click:${context.getString(CONTINUE)};wait")
        repeat(200) { if (Backend.calls.none { "addEnrollmentMatchEntity" in it }) { StartProgram.waitIdle(); Thread.sleep(50) } }
        assertTrue(Backend.calls.toString(), "POST /deleteMatchEntityPhone 200" in Backend.calls && "POST /addEnrollmentMatchEntity 200" in Backend.calls)
        assertEquals(listOf("4045550177"), membership().path("matchingEntities").map { it.path("entityValue").asText() })
        StartProgram.runSteps(activity, "back;wait")
        waitFor(activity) { "4045550177" in it && "Alice Walker" in it }
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "4045550177" in after && "4045550100" !in after && "Alice Walker" in after)
    }

    @Test
    fun anInvalidPhoneNumberShowsTheCodesMessageAndIsNotSent() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.add_phone_number)};wait;" +
            "type:${context.getString(PHONE_LABEL)}=40455501ab;click:${context.getString(CONTINUE)};wait")
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.phone_number_digits_error) in texts)
        assertTrue(Backend.calls.toString(), Backend.calls.none { "addEnrollmentMatchEntity" in it })
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.AddEditPhoneNumberScreen::class))
    }

    @Test
    fun aHouseholdMemberAddedIsSavedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.household_members_card_add_members_label)};wait;" +
            "type:${context.getString(FIRST_NAME_LABEL)}=Bob;type:${context.getString(LAST_NAME_LABEL)}=Walker;" +
            "click:${context.getString(R.string.save_button)};wait")
        waitFor(activity) { "Bob Walker" in it && "Alice Walker" in it }
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 200" in Backend.calls)
        val member = membership().path("householdMembers").single()
        assertEquals("Bob" to "Walker", member.path("firstName").asText() to member.path("lastName").asText())
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.MembershipDetailsScreen::class))
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "Bob Walker" in after)
    }

    @Test
    fun aHouseholdMemberEditedIsSavedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn {
            (membership() as ObjectNode).putArray("householdMembers").addObject().put("firstName", "Carol").put("lastName", "Walker")
        }
        // The details may load again between a wait and the click: click until the editor is open.
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        fun editing() = nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.AddEditHouseholdMemberScreen::class)
        repeat(200) {
            if (!editing()) {
                if ("Carol Walker" in StartProgram.texts(activity.window.decorView)) StartProgram.runSteps(activity, "click:Carol Walker")
                Thread.sleep(100); StartProgram.waitIdle()
            }
        }
        StartProgram.runSteps(activity, "wait;type:${context.getString(FIRST_NAME_LABEL)}=Caroline;" +
            "click:${context.getString(R.string.save_button)};wait")
        waitFor(activity) { "Caroline Walker" in it && "Alice Walker" in it }
        val member = membership().path("householdMembers").single()
        assertEquals("Caroline" to "Walker", member.path("firstName").asText() to member.path("lastName").asText())
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "Caroline Walker" in after && "Carol Walker" !in after)
    }

    @Test
    fun aHouseholdMemberRemovedIsGoneFromTheMembershipAndTheDetails() {
        val activity = openDetailsSignedIn {
            (membership() as ObjectNode).putArray("householdMembers").apply {
                addObject().put("firstName", "Carol").put("lastName", "Walker")
                addObject().put("firstName", "Dan").put("lastName", "Walker")
            }
        }
        // The details may load again between a wait and the click: click until the editor is open.
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        fun editing() = nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.AddEditHouseholdMemberScreen::class)
        StartProgram.waitUntil(30) {
            if (!editing() && "Dan Walker" in StartProgram.texts(activity.window.decorView)) StartProgram.runSteps(activity, "click:Dan Walker")
            editing()
        }
        // The editor's remove link asks for a confirmation first.
        StartProgram.runSteps(activity, "wait;click:${context.getString(REMOVE_MEMBER)};wait")
        clickInDialog(context.getString(R.string.yes))
        waitFor(activity) { "Carol Walker" in it && "Dan Walker" !in it && !editing() }
        val members = membership().path("householdMembers").map { it.path("firstName").asText() }
        assertEquals(listOf("Carol"), members)
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "Carol Walker" in after && "Dan Walker" !in after)
    }

    @Test
    fun aHouseholdMemberWithoutALastNameShowsTheCodesMessageAndIsNotSent() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.household_members_card_add_members_label)};wait;" +
            "type:${context.getString(FIRST_NAME_LABEL)}=Bob;click:${context.getString(R.string.save_button)};wait")
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(LAST_NAME_REQUIRED) in texts)
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("PUT ") })
        assertTrue(membership().path("householdMembers").isEmpty)
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.AddEditHouseholdMemberScreen::class))
    }

    @Test
    fun autoRenewalTurnedOffAndOnIsSavedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn()
        val renews = context.getString(R.string.membership_renews_on, "03/07/2027")
        val expires = context.getString(R.string.membership_expires_on, "03/07/2027")
        val off = context.getString(AUTO_RENEW_OFF)
        StartProgram.runSteps(activity, "click:$renews;wait")
        waitFor(activity) { off in it }
        StartProgram.runSteps(activity, "click:$off;wait")
        waitFor(activity) { expires in it }
        assertEquals(false, membership().path("autoRenewal").asBoolean())
        val turnedOff = StartProgram.texts(activity.window.decorView)
        assertTrue(turnedOff.toString(), expires in turnedOff)

        StartProgram.runSteps(activity, "click:$expires;wait")
        waitFor(activity) { context.getString(CONTINUE) in it }
        StartProgram.runSteps(activity, "click:${context.getString(CONTINUE)};wait")
        waitFor(activity) { renews in it }
        assertEquals(true, membership().path("autoRenewal").asBoolean())
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), renews in after)
    }

    @Test
    fun theAutoRenewalStateChosenIsSavedAndHandedBack() {
        val activity = openDetailsSignedIn { (membership() as ObjectNode).put("autoRenewal", false) }
        val renews = context.getString(R.string.membership_renews_on, "03/07/2027")
        val expires = context.getString(R.string.membership_expires_on, "03/07/2027")
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        // The switch turns the state on and the save sends what it chose.
        StartProgram.runSteps(activity, "click:$expires;wait")
        waitFor(activity) { context.getString(CONTINUE) in it }
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[AutoRenewalViewModel::class.java]
        viewModel.isAutoRenewalEnabled.value = true
        runBlocking { AutoRenewSaveAction(viewModel, viewModel.membership).save() }
        waitFor(activity) { renews in it }
        assertEquals(true, membership().path("autoRenewal").asBoolean())

        // The screen below gets the chosen state back.
        StartProgram.runSteps(activity, "click:$renews;wait")
        waitFor(activity) { context.getString(CONTINUE) in it }
        val again = ViewModelProvider(nav.currentBackStackEntry!!)[AutoRenewalViewModel::class.java]
        again.isAutoRenewalEnabled.value = true
        val none = Ref.ObjectRef<String>().apply { element = "" }
        runBlocking { SaveResultLambda({ _, _, _ -> }, none, none, nav, again.membership, again).saveResult() }
        val handed = nav.currentBackStackEntry!!.savedStateHandle.get<PreferencesDataModel>("preferences")!!
        assertEquals(true, handed.getEnrollmentsInfoResponse.autoRenewal)
    }

    @Test
    fun anotherMembershipSelectedOpensItsDetails() {
        // Alice's second membership, on the service and in the list her sign-in saved.
        val activity = openDetailsSignedIn {
            val cabin = membership().deepCopy<ObjectNode>().put("enrollmentNumber", "MC40455502").put("enrollmentDescription", "Cabin")
            (cabin.get("deliveryAddress") as ObjectNode).put("addressLine1", "12 Laurel Ridge Rd").put("city", "Helen")
            Backend.data.withArray("memberships").add(cabin)
        }
        runBlocking {
            PreferenceRepository.getInstance().saveEnrollments(DataStoreManager(context), listOf(
                GetEnrollmentsResponse(enrollmentNumber = "MC40455501", enrollmentDescription = "Home", token = "enr-alice-1"),
                GetEnrollmentsResponse(enrollmentNumber = "MC40455502", enrollmentDescription = "Cabin", token = "enr-alice-2").apply {
                    deliveryAddress = deliveryAddress.copy(addressLine1 = "12 Laurel Ridge Rd", city = "Helen", state = "GA")
                }))
        }
        // As the profile's "select another membership" does.
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        nav.navigate(MembershipDetailsDestination.SelectAnotherMembershipScreen)
        waitFor(activity) { "Cabin" in it }
        StartProgram.runSteps(activity, "click:12 Laurel Ridge Rd, Helen, GA;wait")
        waitFor(activity) { "12 Laurel Ridge Rd" in it && "Alice Walker" in it }
        assertTrue(nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.MembershipDetailsScreen::class))
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "12 Laurel Ridge Rd" in after && "Cabin" in after && "55 Glenlake Pkwy NE" !in after)
    }

    @Test
    fun aPremiumRenewalConfirmedWelcomesTheMemberAndContinuesToTheDetails() {
        val activity = openDetailsSignedIn()
        // As the premium renewal's checkout does once the service renewed the membership.
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        nav.navigate(MembershipDetailsDestination.UpgradeMembershipSuccessScreen("Alice Walker", true, false))
        val welcome = context.getString(R.string.premiumupgrade_confirmation_screen_welcome_to_ups_full, "Alice Walker")
        waitFor(activity) { welcome in it }
        val shown = StartProgram.texts(activity.window.decorView)
        assertTrue(shown.toString(), welcome in shown && context.getString(R.string.upgrade_success_text) in shown)
        StartProgram.runSteps(activity, "click:${context.getString(R.string.continue_text_string)};wait")
        waitFor(activity) { "55 Glenlake Pkwy NE" in it }
        assertTrue(nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.MembershipDetailsScreen::class))
    }

    /** Opens the e-mail's recovery on alice's membership, as the address form's e-mail lookup does with its answer. */
    private fun openRecovery(): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val alice = Backend.user("alice")!!
        val found = jacksonObjectMapper().writeValueAsString(mapOf("email" to alice.path("email").asText(),
            "UUID" to alice.path("uuid").asText(), "userId" to "alice"))
        NavControllerHolder.navControllerRef!!.get()!!.navigate(MembershipDetailsDestination.QuateTorEmailScreen(found))
        waitFor(activity) { context.getString(R.string.start_validation) in it }
        return activity
    }

    @Test
    fun theMembershipsEmailGetsAnActivationCodeAndThePinScreenAsksForIt() {
        val activity = openRecovery()
        StartProgram.runSteps(activity, "type:${context.getString(R.string.hint_mobile_number_cop)}=alice@example.com;" +
            "click:${context.getString(R.string.start_validation)};wait")
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil { nav.currentBackStackEntry!!.destination
            .hasRoute(com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination.EmailPinValidationScreen::class) })
        assertTrue(Backend.calls.toString(), "POST /requestActivationCode 200" in Backend.calls)
        val code = Backend.data.with("recoveryCodes").path(Backend.user("alice")!!.path("uuid").asText()).asText()
        assertEquals(6, code.length)
    }

    @Test
    fun anEmailNotTheMembershipsIsRefused() {
        val activity = openRecovery()
        // Another address than the membership's: the screen's own check refuses it, nothing is sent.
        StartProgram.runSteps(activity, "type:${context.getString(R.string.hint_mobile_number_cop)}=bob@example.com;" +
            "click:${context.getString(R.string.start_validation)};wait")
        val mismatch = context.getString(R.string.membership_easy_recover_email_error_mismatch)
        waitFor(activity) { mismatch in it }
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), mismatch in StartProgram.texts(activity.window.decorView))
        assertTrue(Backend.calls.toString(), Backend.calls.none { "requestActivationCode" in it })
        // The membership's address, which the service no longer holds: refused with the service's message.
        Backend.user("alice")!!.put("email", "alice.new@example.com")
        StartProgram.runSteps(activity, "type:${context.getString(R.string.hint_mobile_number_cop)}=alice@example.com;" +
            "click:${context.getString(R.string.start_validation)};wait")
        StartProgram.waitUntil { Backend.calls.any { "requestActivationCode" in it } }
        assertTrue(Backend.calls.toString(), "POST /requestActivationCode 404" in Backend.calls)
        // The code's failure snackbar; the screen stays for another try.
        val failure = context.getString(R.string.err_ui_water_click)
        waitFor(activity) { failure in it }
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), failure in StartProgram.texts(activity.window.decorView))
        assertTrue(NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
            .hasRoute(MembershipDetailsDestination.QuateTorEmailScreen::class))
    }

    @Test
    fun theRecoveredUserIdShowsAndIsCopied() {
        val activity = openRecovery()
        // As the PIN screen does once the code was checked and the temporary password mailed.
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        nav.navigate(MembershipDetailsDestination.QuateTorEmailSuccessScreen("alice"))
        waitFor(activity) { "alice" in it }
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), "alice" in StartProgram.texts(activity.window.decorView))
        StartProgram.runSteps(activity, "click:${context.getString(2131822175)};wait")
        val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("alice", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Done: back to the recovery it came from.
        StartProgram.runSteps(activity, "click:${context.getString(2131822565)};wait")
        assertTrue(StartProgram.waitUntil { nav.currentBackStackEntry!!.destination.hasRoute(MembershipDetailsDestination.QuateTorEmailScreen::class) })
    }
}
