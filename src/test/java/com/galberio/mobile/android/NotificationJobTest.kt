package com.galberio.mobile.android

import android.app.Activity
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
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Notification settings and communication preferences, from MainActivity with alice signed in. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    /** Launches the app and stores alice's token where the app's sign-in keeps it. */
    private fun signIn() {
        activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)
        runBlocking { DataStoreManager(context).putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(token)) }
    }

    private fun open(route: Any) {
        NavControllerHolder.navControllerRef!!.get()!!.navigate(route)
        StartProgram.waitIdle()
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

    private fun ticks() = boxes().map { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    @Test
    fun communicationPreferencesAreReadAndASavedChangeShowsAgain() {
        signIn()
        open(LorleLioDestination.LorleLioScreen("alice@example.com"))
        // alice gets news of the first channel: she is opted in, so both channels' choices show.
        assertTrue(Backend.calls.toString(), "POST /getLorleLio 200" in Backend.calls)
        assertTrue(texts().toString(), "alice@example.com" in texts() && string(2131824315) in texts() && "United States" in texts())
        // She picks Canada on the country search and opts out of all marketing, then saves.
        steps("click:United States;wait;type:${string(R.string.common_enter_location)}=Can;wait;click:Canada;wait")
        assertTrue(on(LorleLioDestination.LorleLioScreen::class))
        steps("click:${string(2131827068)};wait;click:${string(2131825440)};wait")
        assertTrue(Backend.calls.toString(), "POST /updateLorleLio 200" in Backend.calls)
        assertFalse(on(LorleLioDestination.LorleLioScreen::class))
        // Opened again, the screen shows what was saved.
        open(LorleLioDestination.LorleLioScreen("alice@example.com"))
        assertTrue(texts().toString(), "Canada" in texts() && string(2131824947) in texts())
        assertFalse(texts().toString(), string(2131824315) in texts())
        val saved = Backend.data.withArray("communicationPreferences").first { it.path("userId").asText() == "alice" }
        assertEquals("en_CA", saved.path("ctryLangCode").asText())
        assertTrue(saved.path("marketingContentList").all { it.path("optInd").asText() == "02" })
    }

    @Test
    fun savingWhileOptedInWithNothingTickedIsRefused() {
        signIn()
        open(LorleLioDestination.LorleLioScreen("alice@example.com"))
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
        signIn()
        open(LorleLioDestination.LorleLioScreen("alice@example.com"))
        assertEquals(listOf(true, true, false, false, false), ticks())
        // Untick the first channel's news, tick the second channel's service updates, save.
        steps("click:${string(2131822548)};wait")
        boxes()[4].config[SemanticsActions.OnClick].action!!.invoke()
        steps("wait;click:${string(2131825440)};wait")
        val saved = Backend.data.withArray("communicationPreferences").first { it.path("userId").asText() == "alice" }
            .path("marketingContentList").associate { it.path("contentTypeCode").asText() to it.path("optInd").asText() }
        assertEquals(mapOf("07" to "02", "08" to "02", "09" to "02", "10" to "01"), saved)
        open(LorleLioDestination.LorleLioScreen("alice@example.com"))
        assertEquals(listOf(true, false, false, false, true), ticks())
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        signIn()
        open(LorleLioDestination.LorleLioScreen("alice@example.com"))
        steps("click:${string(2131822548)};wait;back;wait")
        // The unsaved-changes question holds the screen; nothing was sent.
        assertTrue(on(LorleLioDestination.LorleLioScreen::class))
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /updateLorleLio") })
    }
}
