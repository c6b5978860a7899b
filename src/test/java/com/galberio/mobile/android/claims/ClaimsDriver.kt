package com.galberio.mobile.android.claims

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.io.File
import kotlin.reflect.KClass

/**
 * Drives the claims screens from MainActivity, as StartProgram's steps do, over every window of the
 * app: the activity's and those of its dialogs and menus.
 */
class ClaimsDriver {
    val context = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    /**
     * Launches the app, with alice signed in unless [signedIn] is false (her token stored where the
     * app's sign-in keeps it), and opens the claims list, as the menu's Claims entry does.
     */
    fun openClaims(signedIn: Boolean = true) {
        activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        if (signedIn) {
            val token = TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)
            // Her profile too, as her sign-in keeps it (a new claim's contact comes from it).
            val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token.accessToken)
            runBlocking {
                val store = DataStoreManager(context)
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(token))
                PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                    authToken = token.accessToken, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                    profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                    profilePhoneNumber = login["profilePhoneNumber"] as String,
                ))
            }
        }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(Destination.ClaimsUIScreen)
        StartProgram.waitIdle()
    }

    fun on(route: KClass<*>) = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    /** Opens the claim [claimNumber] from the list, and from its details the cancel form. */
    fun openCancelForm(claimNumber: String) {
        scrollTo(claimNumber)
        steps("click:$claimNumber;wait")
        // The details' link at their end asks to cancel the claim; the dialog's confirmation opens the form.
        scroll()
        steps("click:${context.getString(2131821284)};wait;click:${context.getString(2131822149)};wait")
    }

    // The windows' semantics trees: the activity's, then those the window manager holds, newest last.
    private fun roots(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun root(v: View?): RootForTest? = when (v) {
            is RootForTest -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { root(v.getChildAt(it)) }
            else -> null
        }
        val windows = (listOf(activity.window.decorView) + views.map { it as View }).distinct()
        return windows.mapNotNull { root(it)?.semanticsOwner?.unmergedRootSemanticsNode }
    }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun nodes() = roots().flatMap { all(it) }

    fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }

    /** StartProgram's steps `click:TEXT` (on the newest window that shows it), `back` and `wait`. */
    fun steps(steps: String) {
        for (step in steps.split(';')) {
            if (step.startsWith("click:")) {
                val text = step.substringAfter(':')
                val node = roots().reversed().flatMap { all(it) }.firstOrNull { shows(it, text) } ?: error("Nothing shows '$text': ${texts()}")
                var n: SemanticsNode? = node
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                (n ?: error("'$text' is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
            }
            if (step == "back") (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            StartProgram.waitIdle()
        }
    }

    /**
     * Types [values] into the screen's editable fields, in their order, one at a time as a user
     * does (a field's change handler may hold the state as it was drawn).
     */
    fun fill(vararg values: String) {
        values.forEachIndexed { i, v ->
            val fields = nodes().filter { it.config.getOrNull(SemanticsProperties.IsEditable) == true }
            fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(v))
            StartProgram.waitIdle()
        }
    }

    /** The keyboard's action (search, done) on the screen's first editable field, as its IME key sends it. */
    fun imeAction() {
        nodes().first { it.config.getOrNull(SemanticsProperties.IsEditable) == true }.config[SemanticsActions.OnImeAction].action!!.invoke()
        StartProgram.waitIdle()
    }

    /** Opens the claim [claimNumber] from the list, and from its documents section the form that adds documents. */
    fun openAddDocuments(claimNumber: String) {
        steps("click:$claimNumber;wait")
        // The documents section's link (the last one the details show) opens the button that adds documents.
        scrollTo(context.getString(2131826921))
        clickLast(context.getString(2131826921))
        steps("click:${context.getString(2131826645, context.getString(2131826242))};wait")
    }

    /**
     * A file of the test's own, [name] holding [content], as the app's file provider hands it to a
     * picker. The provider keeps the folders it serves for good, and each test has folders of its
     * own: those an earlier test left are forgotten first.
     */
    fun document(name: String, content: String): Uri {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", File(context.filesDir, name).apply { writeText(content) })
    }

    /** Clicks the last node that shows [text] (a link that the screen shows more than once). */
    fun clickLast(text: String) {
        var n: SemanticsNode? = nodes().lastOrNull { shows(it, text) } ?: error("Nothing shows '$text': ${texts()}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }

    /** Ticks the screen's check box. */
    fun tick() {
        nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }

    /** Answers the picker that the screen opened for a result (the system's file picker) with [uri]. */
    fun pick(uri: Uri) {
        val request = Shadows.shadowOf(activity).nextStartedActivityForResult ?: error("No picker was opened")
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        StartProgram.waitIdle()
    }

    /** Opens the screen's drop-down list (a field without a label of its own), the [index]th of them. */
    fun clickDropdown(index: Int = 0) {
        StartProgram.dropdown(index + 1)
        StartProgram.waitIdle()
    }

    private fun shows(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

    /**
     * Scrolls the screen's lazy list item by item from its top (it composes only the items in view)
     * until [until] holds or the list ends; returns the texts seen on the way.
     */
    fun scroll(until: (List<String>) -> Boolean = { false }): List<String> {
        val seen = LinkedHashSet(texts())
        for (index in 0 until 100) {
            if (until(texts())) break
            val list = nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            // The list refuses an index past its last item.
            if (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!(index) }.isFailure) break
            StartProgram.waitIdle()
            seen += texts()
        }
        return seen.toList()
    }

    fun scrollTo(text: String) = StartProgram.scroll(text)

    companion object {
        /**
         * A popup (the reasons' menu) polls its window's place on every frame while it shows, which
         * keeps Robolectric's looper from ever going idle; as Compose's own test rule does, the
         * windows' endless frame loops suspend instead. For a test's @Before, undone by [restoreFrameLoops].
         */
        @OptIn(InternalComposeUiApi::class)
        fun noEndlessFrameLoops() = WindowRecomposerPolicy.setFactory(object : WindowRecomposerFactory {
            override fun createRecomposer(windowRootView: View) = windowRootView.createLifecycleAwareWindowRecomposer(SuspendEndlessLoops, null)
        })

        @OptIn(InternalComposeUiApi::class)
        fun restoreFrameLoops() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }
}

/** Suspends each endless frame loop of the screens for good. */
private object SuspendEndlessLoops : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}
