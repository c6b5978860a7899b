package com.galberio.mobile.android

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.NavDestination.Companion.hasRoute
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.LorleLioDestination
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import app.di.AppComponent
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/**
 * Notification settings and communication preferences, from MainActivity with alice signed in: reached
 * from her account hub's rows (the push alerts, which the hub's notification settings offer no card for, by route).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    private lateinit var accessToken: String

    /** Launches the app and stores alice's token where the app's sign-in keeps it. */
    private fun signIn() {
        activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        accessToken = Backend.issueToken("alice")
        val token = TokenData(accessToken, "Bearer", 3600, "", System.currentTimeMillis() / 1000)
        runBlocking { DataStoreManager(context).putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(token)) }
    }

    /** Opens [route] and idles until [until] holds (its screen's answer shown). */
    private fun open(route: Any, until: () -> Boolean) {
        NavControllerHolder.navControllerRef!!.get()!!.navigate(route)
        StartProgram.waitIdle()
        StartProgram.waitUntil(done = until)
    }

    private fun on(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun texts() = StartProgram.texts(activity.window.decorView)

    private fun steps(steps: String) = StartProgram.runSteps(activity, steps)

    private fun string(id: Int) = context.getString(id)

    /** The check boxes in screen order: the opt-in, then each channel's news and service updates. */
    private fun boxes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(StartProgram.composeRoot(activity.window.decorView)!!).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    /** The texts in the screen's text fields. */
    private fun fieldTexts(): List<String> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(StartProgram.composeRoot(activity.window.decorView)!!).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
    }

    private fun ticks() = boxes().map { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    /** Taps the account hub's [row] (scrolled to), then idles until [until] holds. */
    private fun hubRow(row: String, until: () -> Boolean) {
        steps("scroll:$row;click:$row;wait")
        StartProgram.waitUntil(done = until)
    }

    /** From alice's account hub, its "Communication preferences" row, until [until] holds. */
    private fun openPreferences(until: () -> Boolean) {
        if (!::activity.isInitialized) activity = SignedInHub.open()
        hubRow(string(R.string.communication_preferences), until)
    }

    /**
     * From alice's account hub, its Notifications row (unless its settings show already) and then the
     * notification settings' [card] (their alert screens get the preferences the hub read), until [until] holds.
     */
    private fun openAlerts(card: String, until: () -> Boolean) {
        if (!::activity.isInitialized) activity = SignedInHub.open()
        if (!on(NotificationDestination.NotificationUI::class)) hubRow(string(R.string.notifications)) { card in texts() }
        steps("click:$card;wait")
        StartProgram.waitUntil(done = until)
    }

    private fun openTextAlerts(until: () -> Boolean) = openAlerts(string(R.string.check_your_list), until)

    private fun openEmailAlerts(until: () -> Boolean) = openAlerts(string(2131822743), until)

    @Test
    fun communicationPreferencesAreReadAndASavedChangeShowsAgain() {
        openPreferences { "United States" in texts() }
        // alice gets news of the first channel: she is opted in, so both channels' choices show.
        assertTrue(Backend.calls.toString(), "POST /getLorleLio 200" in Backend.calls)
        assertTrue(texts().toString(), "alice@example.com" in texts() && string(2131824315) in texts() && "United States" in texts())
        // She picks Canada on the country search and opts out of all marketing, then saves.
        steps("click:United States;wait;type:${string(R.string.common_enter_location)}=Can;wait;click:Canada;wait")
        assertTrue(on(LorleLioDestination.LorleLioScreen::class))
        steps("click:${string(2131827068)};wait;click:${string(2131825440)};wait")
        StartProgram.waitUntil { "POST /updateLorleLio 200" in Backend.calls && !on(LorleLioDestination.LorleLioScreen::class) }
        assertTrue(Backend.calls.toString(), "POST /updateLorleLio 200" in Backend.calls)
        assertFalse(on(LorleLioDestination.LorleLioScreen::class))
        // Opened again from the hub, the screen shows what was saved.
        openPreferences { "Canada" in texts() }
        assertTrue(texts().toString(), "Canada" in texts() && string(2131824947) in texts())
        assertFalse(texts().toString(), string(2131824315) in texts())
        val saved = Backend.data.withArray("communicationPreferences").first { it.path("userId").asText() == "alice" }
        assertEquals("en_CA", saved.path("ctryLangCode").asText())
        assertTrue(saved.path("marketingContentList").all { it.path("optInd").asText() == "02" })
    }

    @Test
    fun savingWhileOptedInWithNothingTickedIsRefused() {
        openPreferences { ticks().size == 5 }
        // The first channel's news is alice's only subscription; unticking it leaves nothing chosen,
        // which the screen points out, and saving stays on the screen without sending anything.
        steps("click:${string(2131822548)};wait")
        assertTrue(texts().toString(), string(2131825642) in texts())
        steps("click:${string(2131825440)};wait")
        assertTrue(on(LorleLioDestination.LorleLioScreen::class))
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /updateLorleLio") })
    }

    @Test
    fun eachSubscriptionIsSavedUnderItsOwnContentTypeAndShowsTickedAgain() {
        openPreferences { ticks() == listOf(true, true, false, false, false) }
        assertEquals(listOf(true, true, false, false, false), ticks())
        // Untick the first channel's news, tick the second channel's service updates, save.
        steps("click:${string(2131822548)};wait")
        boxes()[4].config[SemanticsActions.OnClick].action!!.invoke()
        steps("wait;click:${string(2131825440)};wait")
        // The save's answer closes the screen: only then is it opened again.
        StartProgram.waitUntil { "POST /updateLorleLio 200" in Backend.calls && !on(LorleLioDestination.LorleLioScreen::class) }
        val saved = Backend.data.withArray("communicationPreferences").first { it.path("userId").asText() == "alice" }
            .path("marketingContentList").associate { it.path("contentTypeCode").asText() to it.path("optInd").asText() }
        assertEquals(mapOf("07" to "02", "08" to "02", "09" to "02", "10" to "01"), saved)
        openPreferences { ticks() == listOf(true, false, false, false, true) }
        assertEquals(listOf(true, false, false, false, true), ticks())
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        openPreferences { ticks().size == 5 }
        steps("click:${string(2131822548)};wait;back;wait")
        // The unsaved-changes question holds the screen; nothing was sent.
        assertTrue(on(LorleLioDestination.LorleLioScreen::class))
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /updateLorleLio") })
    }

    @Test
    fun withNotificationsOffTheSettingsAskToAllowThemInsteadOfShowingTheAlertCards() {
        Shadows.shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        activity = SignedInHub.open()
        hubRow(string(R.string.notifications)) { on(NotificationDestination.NotificationUI::class) }
        // The permission page's button (its default text, with no terms in the answer) instead of the cards.
        assertTrue(texts().toString(), "Accept" in texts())
        assertFalse(texts().toString(), string(R.string.check_your_list) in texts() || string(2131822743) in texts())
    }

    @Test
    fun aNewTextAlertNumberIsSavedForTheChosenAlertsAndShowsAgain() {
        openTextAlerts { fieldTexts() == listOf("4045550100") }
        // The number alice's first alert is texted to shows without its country prefix.
        assertTrue(on(NotificationDestination.TextNotificationsUI::class))
        assertEquals(listOf("4045550100"), fieldTexts())
        // She enters another number, turns on her second alert and sends.
        steps("type:${string(R.string.placeholder_phone_number_hint)}=4045550199;wait")
        boxes()[2].config[SemanticsActions.OnClick].action!!.invoke()
        steps("wait;click:${string(R.string.country_text_number_pre)};wait")
        // The save's answer closes the screen: only then is it opened again.
        StartProgram.waitUntil { "POST /api/mychoice/v2/enrollment/alerts 200" in Backend.calls && !on(NotificationDestination.TextNotificationsUI::class) }
        assertTrue(Backend.calls.toString(), "POST /api/mychoice/v2/enrollment/alerts 200" in Backend.calls)
        val alerts = Backend.data.withArray("memberships").first { it.path("userId").asText() == "alice" }.path("syleRix")
        val texted = alerts.associate { a -> a.path("type").asText() to a.path("alertDestinations").filter { it.path("sendBy").asText() == "12" }.flatMap { d -> d.path("sendTo").map { it.asText() } } }
        assertEquals(mapOf("01" to listOf("+14045550199"), "02" to listOf("+14045550199")), texted)
        // Opened again from the notification settings, the screen shows the saved number.
        assertFalse(on(NotificationDestination.TextNotificationsUI::class))
        openTextAlerts { fieldTexts() == listOf("4045550199") }
        assertEquals(listOf("4045550199"), fieldTexts())
    }

    @Test
    fun aTooShortTextAlertNumberIsRefusedWithTheCodesMessageAndNothingIsSent() {
        openTextAlerts { fieldTexts().isNotEmpty() }
        steps("type:${string(R.string.placeholder_phone_number_hint)}=40455;wait")
        boxes()[2].config[SemanticsActions.OnClick].action!!.invoke()
        steps("wait;click:${string(R.string.country_text_number_pre)};wait")
        // A US number needs ten digits: that rule's message shows, the screen stays, nothing is sent.
        assertTrue(texts().toString(), string(2131824820) in texts())
        assertTrue(on(NotificationDestination.TextNotificationsUI::class))
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /api/mychoice/v2/enrollment/alerts") })
    }

    @Test
    fun anEmailAddedToTheAlertsIsSavedForThemAndShowsAgain() {
        openEmailAlerts { "alice@example.com" in texts() }
        assertTrue(texts().toString(), "alice@example.com" in texts())
        // She adds Bob's address on the add-e-mail form; back on the list it shows beside hers.
        steps("click:${string(2131820748)};wait")
        assertTrue(on(NotificationDestination.AddEmailUI::class))
        steps("type:${string(R.string.name)}=Bob;type:${string(R.string.email_address)}=bob@example.com;wait;click:${string(R.string.save)};wait")
        assertTrue(on(NotificationDestination.EmailNotificationUI::class))
        assertTrue(texts().toString(), "bob@example.com" in texts() && "alice@example.com" in texts())
        // Saving sends both addresses for each of her alerts and closes the screen.
        steps("click:${string(R.string.save)};wait")
        StartProgram.waitUntil { "POST /api/mychoice/v2/enrollment/alerts 200" in Backend.calls && !on(NotificationDestination.EmailNotificationUI::class) }
        assertTrue(Backend.calls.toString(), "POST /api/mychoice/v2/enrollment/alerts 200" in Backend.calls)
        assertFalse(on(NotificationDestination.EmailNotificationUI::class))
        val alerts = Backend.data.withArray("memberships").first { it.path("userId").asText() == "alice" }.path("syleRix")
        val mailed = alerts.associate { a -> a.path("type").asText() to a.path("alertDestinations").filter { it.path("sendBy").asText() == "04" }.flatMap { d -> d.path("sendTo").map { it.asText() } }.toSet() }
        assertEquals(mapOf("01" to setOf("alice@example.com", "bob@example.com"), "02" to setOf("alice@example.com", "bob@example.com")), mailed)
        // Back on the hub, which reads her preferences anew, and opened again from there, the list shows Bob's address.
        steps("back;wait")
        openEmailAlerts { "bob@example.com" in texts() }
        assertTrue(texts().toString(), "bob@example.com" in texts())
    }

    @Test
    fun aMalformedEmailOrAMissingNameIsRefusedWithTheCodesMessagesAndNothingIsAdded() {
        openEmailAlerts { "alice@example.com" in texts() }
        steps("click:${string(2131820748)};wait;type:${string(R.string.email_address)}=bob@example;wait;click:${string(R.string.save)};wait")
        // The form stays with the format rule's and the name rule's messages; nothing was sent.
        assertTrue(on(NotificationDestination.AddEmailUI::class))
        assertTrue(texts().toString(), string(2131822731) in texts() && string(2131824217) in texts())
        steps("back;wait")
        assertTrue(on(NotificationDestination.EmailNotificationUI::class))
        assertFalse(texts().toString(), "bob@example" in texts())
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /api/mychoice/v2/enrollment/alerts") })
    }

    @Test
    fun pushAlertsSwitchedOnForAnAlertAreSavedForThisDeviceAndShowOnAgain() {
        signIn()
        // The token Firebase gave this device, where the app keeps it (saveFcmToken); notifications are allowed.
        runBlocking { DataStoreManager(context).putString("fcm_token_preference", "device-token-1") }
        Shadows.shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val prefs = runBlocking { AppComponent().apiService().getPreferences(mapOf("Authorization" to "Bearer $accessToken"), "en_US").body()!! }
        NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.savedStateHandle["preferences"] = prefs
        open(NotificationDestination.PushNotificationUI) { ticks().isNotEmpty() }
        // Nothing pushes to this device yet: only the switch shows, off.
        assertEquals(listOf(false), ticks())
        // She switches push alerts on, ticks her first alert and saves.
        boxes()[0].config[SemanticsActions.OnClick].action!!.invoke()
        steps("wait")
        assertTrue(texts().toString(), "01" in texts() && "02" in texts())
        boxes()[2].config[SemanticsActions.OnClick].action!!.invoke()
        steps("wait;click:${string(2131825440)};wait")
        StartProgram.waitUntil { "POST /enrollmentMarketingAlert 200" in Backend.calls && !on(NotificationDestination.PushNotificationUI::class) }
        assertTrue(Backend.calls.toString(), "POST /enrollmentMarketingAlert 200" in Backend.calls)
        assertFalse(on(NotificationDestination.PushNotificationUI::class))
        val alerts = Backend.data.withArray("memberships").first { it.path("userId").asText() == "alice" }.path("syleRix")
        val pushed = alerts.associate { a -> a.path("type").asText() to a.path("alertDestinations").filter { it.path("sendBy").asText() == "05" }.flatMap { d -> d.path("sendTo").map { it.asText() } } }
        assertEquals(mapOf("01" to listOf("device-token-1"), "02" to emptyList<String>()), pushed)
        // Opened again with the preferences read anew, the switch shows on.
        val saved = runBlocking { AppComponent().apiService().getPreferences(mapOf("Authorization" to "Bearer $accessToken"), "en_US").body()!! }
        NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.savedStateHandle["preferences"] = saved
        open(NotificationDestination.PushNotificationUI) { ticks().first() }
        assertTrue(ticks().toString(), ticks().first())
    }
}
