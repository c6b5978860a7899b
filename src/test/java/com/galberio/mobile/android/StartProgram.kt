package com.galberio.mobile.android

import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.firebase.messaging.FirebaseMessagingService
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import bridge.NavControllerHolder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts the program: the launcher activity of the manifest in Robolectric. It prints the current
 * route and the texts on the screen, and saves a screenshot (start.screenshot, by default
 * target/start-screen.png). Optional: -Dstart.deeplink=URL opens the app with that link; -Dstart.user=NAME
 * starts it as that user of the replacement's data returns to it, signed in;
 * -Dstart.extras=key=value,key2=value2 adds string extras. The web services are the replacement in
 * stubs/backend, started on a free local port. -Dstart.steps="click:Log in;type:User ID=alice;back;wait"
 * drives the screens: click the node showing a text or content description, type into the field with
 * that label, scroll until a text is composed, go back, wait for the looper and the replacement's calls;
 * after each step it prints the route and the texts. The steps and the printout cover every window the app
 * shows (dialogs, bottom sheets, popups), the topmost first.
 *   mvn -Dtest=StartProgram test
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(context, "${context.packageName}.MainActivity")
        val deepLink = System.getProperty("start.deeplink")
        val intent = if (deepLink.isNullOrBlank()) launch else Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setComponent(launch.component)
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val user = System.getProperty("start.user")
        val activity = if (user.isNullOrBlank()) launchActivity(intent) else launchReturning(intent, user)
        println("Web services: ${Backend.baseUrl}")
        waitIdle()
        printScreen(activity)
        runSteps(activity, System.getProperty("start.steps").orEmpty(), print = true)
        val root = activity.window.decorView
        println("Calls: ${Backend.calls}")

        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Every window, the dialogs and sheets over the activity, each at its place on the screen.
        for (window in windows()) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        private var providersInstalled = false

        /**
         * Installs the manifest's content providers once, as the platform does once a process: the libraries they
         * start (Firebase, ML Kit) keep their state for the whole test run and refuse a second start.
         */
        fun installProviders() {
            if (providersInstalled) return
            providersInstalled = true
            val context = RuntimeEnvironment.getApplication()
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }

        /**
         * Gives the device a validated Wi-Fi network, as a phone has: Robolectric's device reports a mobile network
         * with no capabilities, so the work that waits for a connected network (the search intents' download, the
         * widget's refresh, the analytics sender) would never run. Those already listening for the default network
         * (WorkManager's constraint trackers) are told, as the platform tells them; those that come later read it.
         * Robolectric resets the device's connectivity after each test, so each launch brings it up again.
         */
        fun networkUp() {
            val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
            val capabilities = ShadowNetworkCapabilities.newInstance()
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED).forEach { Shadows.shadowOf(capabilities).addCapability(it) }
            Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            Shadows.shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        }

        /**
         * Gives the device its network ([networkUp]) and installs the manifest's content providers as the platform
         * does before the first activity (Robolectric does not: FirebaseInitProvider starts Firebase there), then
         * creates, starts and resumes the intent's activity and runs what it posted to the main looper. The web services'
         * replacement (stubs/backend) is started first, with its data as data.json holds it.
         */
        private var lastLaunch: ActivityController<*>? = null

        /**
         * Robolectric clears the main looper and resets the choreographer after each test, while Compose's UI
         * dispatchers live as long as the process: one that had a dispatch or a frame pending when an earlier
         * test ended would wait for it for ever, and no screen would recompose. Tests that show Compose content
         * call this first. The app launched before (by an earlier test of this process) is closed before, so its
         * screens, dialogs and endless animations are gone.
         */
        fun resetComposeDispatchers() {
            lastLaunch?.let { runCatching { it.pause().stop().destroy() } }
            lastLaunch = null
            val type = AndroidUiDispatcher::class.java
            val flags = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").map { type.getDeclaredField(it).apply { isAccessible = true } }
            for (context in listOf(AndroidUiDispatcher.CurrentThread, AndroidUiDispatcher.Main)) {
                val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
                flags.forEach { it.setBoolean(dispatcher, false) }
                dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
            }
        }

        /**
         * Launches [intent]'s activity. The data store and SessionManager's copy of it are static and outlive a
         * test, so a launch starts signed out with nothing stored, unless [keepStoredState] (a test that
         * stores its state before the start).
         */
        fun launchActivity(intent: Intent, keepStoredState: Boolean = false, afterBackendStart: () -> Unit = {}): Activity {
            if (!keepStoredState) {
                runBlocking {
                    DataStoreManager(RuntimeEnvironment.getApplication()).clear()
                    SessionManager.getInstance().clear()
                }
            }
            resetComposeDispatchers()
            Backend.start()
            org.robolectric.shadows.ShadowServiceManager.addBinderService(android.content.Context.LOCATION_SERVICE, android.location.ILocationManager::class.java, geocoder.GeocoderStandIn.locationService)
            afterBackendStart()
            networkUp()
            installProviders()
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            // Frames follow the looper's clock, so a screen with an endless animation (a progress
            // indicator) still lets the looper come to rest.
            ShadowChoreographer.reset()
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(activityClass, intent).setup()
            lastLaunch = controller
            val activity = controller.get()
            settle()
            return activity
        }

        /**
         * Launches [intent]'s activity as [user] of the replacement's data returns to the app: signed in earlier (her
         * session's token and sign-in stored as the sign-in stores them), the agreement and the consent accepted, What's
         * New seen. The configuration the app reads at its start is then hers.
         */
        fun launchReturning(intent: Intent, user: String, enrollment: String? = null): Activity {
            val store = DataStoreManager(RuntimeEnvironment.getApplication())
            runBlocking {
                store.clear(); SessionManager.getInstance().clear()
                store.putString("check_user_terms", "CHECKED")
                store.putString("check_consent", "CONSENT_CHECKED")
                store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", "10.33")
            }
            return launchActivity(intent, keepStoredState = true) {
                val token = Backend.issueToken(user)
                val data = Backend.user(user) ?: error("No user '$user' in the data")
                val login = SignInHandlers.loginResponse(data, token)
                // A member (an enrollment in the data, or [enrollment]) is stored as the sign-in stores one.
                val number = enrollment ?: data.path("enrollments").path(0).path("enrollmentNumber").asText()
                runBlocking {
                    store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                        TokenData(token, "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
                    PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                        authToken = token, userName = user, enrollmentNumber = number,
                        loginStatus = if (number.isEmpty()) LoginStatus.LoggedInNoMyChoice else LoginStatus.LoggedInMyChoice,
                        profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                        upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
                    ))
                }
            }
        }

        /** The current navigation route. */
        fun route(): String? = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.route

        fun printScreen(activity: Activity) {
            println("Route: ${route()}")
            println("Texts on the screen:")
            val shown = windows().reversed().map { it to texts(it) }.filter { it.second.isNotEmpty() }
            shown.forEach { (window, texts) ->
                if (shown.size > 1) println(if (window === activity.window.decorView) " [the activity's window]" else " [a dialog, sheet or popup]")
                texts.forEach { println("  $it") }
            }
        }

        /** The texts of every window on the screen, the topmost window's first. */
        fun screenTexts(): List<String> = windows().reversed().flatMap { texts(it) }

        /**
         * Runs [steps], separated by ';': `click:TEXT` (`click:TEXT#N`: the Nth node showing it), `dropdown:N`, `type:LABEL=VALUE`, `ime:LABEL`, `scroll:TEXT`, `back`, `wait`.
         * Each acts on the topmost window that shows what it looks for. Fails with the screen's texts when a step finds
         * nothing to act on.
         */
        fun runSteps(activity: Activity, steps: String, print: Boolean = false) {
            for (step in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                val arg = step.substringAfter(':', "")
                when {
                    step == "wait" -> waitIdle()
                    step == "back" -> back(activity)
                    step.startsWith("click:") -> Regex("(.+)#(\\d+)").matchEntire(arg)?.let { click(it.groupValues[1], it.groupValues[2].toInt() - 1) } ?: click(arg)
                    step.startsWith("dropdown:") -> dropdown(arg.toInt())
                    step.startsWith("type:") -> type(arg.substringBefore('='), arg.substringAfter('=', ""))
                    step.startsWith("ime:") -> ime(arg)
                    step.startsWith("scroll:") -> scroll(arg)
                    step.startsWith("push:") -> push(arg.split(',').map { it.substringBefore('=') to it.substringAfter('=') })
                    step.startsWith("notification:") -> notificationAction(activity, arg)
                    else -> error("Unknown step '$step'")
                }
                settle()
                if (print) {
                    println("> $step")
                    printScreen(activity)
                }
            }
        }

        /** Hands a message with that data to the service that the messaging event resolves to, as Firebase's receiver does. */
        fun push(data: List<Pair<String, String>>) {
            val context = RuntimeEnvironment.getApplication()
            val service = context.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)!!.serviceInfo.name
            val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-" + System.nanoTime())
            data.forEach { (key, value) -> intent.putExtra(key, value) }
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(service) as Class<FirebaseMessagingService>, intent).create().get().handleIntent(intent)
        }

        /** Taps the action titled [title] of the newest notification that has one: its intent reaches the running app. */
        fun notificationAction(activity: Activity, title: String) {
            val shown = Shadows.shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
            val action = shown.reversed().flatMap { it.actions?.toList().orEmpty() }.firstOrNull { it.title.toString() == title } ?: error("No notification action '$title'")
            Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, Shadows.shadowOf(action.actionIntent).savedIntent)
        }

        /** Accepts the agreement and the consent and takes the welcome's no-account link, waiting for each screen. */
        fun startAsGuest(activity: Activity) {
            fun shows(text: String) = waitUntil(30) { waitIdle(); text in texts(activity.window.decorView) }
            shows("Description description")
            runSteps(activity, "click:Description description;click:Button show new address form;wait")
            // The consent's save is only taken once the start-up call is over: its loading dialog replaces the
            // screen meanwhile, and a save pressed before it comes is dropped with the button.
            waitUntil(30) { waitIdle(); Backend.calls.any { it.startsWith("POST /api/molws/v2/startup") } && "Privacy title" in texts(activity.window.decorView) }
            runSteps(activity, "click:Button show new address form;wait")
            shows("Prompt no account")
            runSteps(activity, "click:Prompt no account;wait;wait")
        }

        /** Idles the main looper until the replacement has had no call for a while and the screen is still. */
        fun waitIdle() {
            var quiet = 0
            for (i in 0 until 400) {
                val before = Backend.calls.size
                settle()
                quiet = if (Backend.idle() && Backend.calls.size == before) quiet + 1 else 0
                if (quiet >= 5) return
                Thread.sleep(20)
            }
        }

        /**
         * Idles as [waitIdle] does until [done] holds, for up to [seconds] of real time: for a step whose result
         * comes later (a delay on the real clock, a coroutine on another thread, a service call and its answer),
         * which a loaded machine may hand on after one wait has returned. [done] failing (a screen not yet
         * there) counts as not yet. Returns whether [done] held.
         */
        fun waitUntil(seconds: Int = 45, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (!runCatching(done).getOrDefault(false)) {
                if (System.currentTimeMillis() > end) return false.also { println("waitUntil: not reached in $seconds s at ${Throwable().stackTrace.firstOrNull { !it.methodName.startsWith("waitUntil") }}") }
                Thread.sleep(100)
                waitIdle()
            }
            return true
        }

        /**
         * Idles the main looper, each step first handing the state that view models wrote outside a composition to the
         * screens, as the platform's global snapshot manager does (Robolectric keeps only the first test's one
         * running, so a last write with nothing after it would otherwise never show), then measuring and laying out
         * each window's Compose content, as the platform's draw does: Robolectric's windows are not visible to the
         * app, so the draw that a changed layout asks for (a list's items that came in later) would never come.
         */
        private fun settle() {
            repeat(5) {
                Snapshot.sendApplyNotifications()
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100))
                windows().forEach { layOut(it) }
            }
        }

        /** The root views of every window on the screen, dialogs included. */
        fun windows(): List<View> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            @Suppress("UNCHECKED_CAST")
            return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
        }

        private fun layOut(view: View) {
            when (view) {
                is RootForTest -> view.measureAndLayoutForTest()
                is ViewGroup -> (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
            }
        }

        /** The semantics nodes of every window's Compose content, the topmost window's first. */
        fun nodes(): List<SemanticsNode> = windows().reversed().flatMap { nodes(it) }

        /** The semantics nodes of [window]'s Compose content. */
        fun nodes(window: View): List<SemanticsNode> {
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
            return composeRoot(window)?.let { all(it) } ?: emptyList()
        }

        /** Whether [node] shows [text] as its text or its content description. */
        fun shows(node: SemanticsNode, text: String): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text || it.text.replace('\n', ' ') == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true

        /** Clicks the [nth] node (or text view) showing [text], in the topmost window that shows it. */
        fun click(text: String, nth: Int = 0) {
            val node = nodes().filter { shows(it, text) }.getOrNull(nth)
            if (node != null) {
                var n: SemanticsNode? = node
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                val action = n?.config?.getOrNull(SemanticsActions.OnClick)?.action
                    ?: error("'$text' is not clickable; texts: ${screenTexts()}")
                action.invoke()
                return
            }
            val view = windows().reversed().firstNotNullOfOrNull { window ->
                findView(window) { it is android.widget.TextView && it.text.toString() == text || it.contentDescription?.toString() == text }
            } ?: error("Nothing shows '$text'; texts: ${screenTexts()}")
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            (v ?: view).performClick()
        }

        /** Opens the [n]th drop-down list (from 1) of the topmost window that has one: a field with no text of its own to click. */
        fun dropdown(n: Int) {
            val lists = windows().reversed().map { w -> nodes(w).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.DropdownList } }
            val list = lists.firstOrNull { it.isNotEmpty() }?.getOrNull(n - 1) ?: error("No drop-down list $n; texts: ${screenTexts()}")
            list.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /**
         * Scrolls the topmost window's scrollable lists and columns, a screenful at a time as a user swipes (down to the
         * end, then back up), until a node showing [text] is composed; fails with the texts seen when it never comes.
         */
        fun scroll(text: String) {
            val seen = LinkedHashSet(screenTexts())
            fun found() = nodes().any { shows(it, text) }
            fun range(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
            val window = windows().reversed().firstOrNull { w -> nodes(w).any { range(it) != null } }
            for (down in listOf(true, false)) {
                for (i in 0 until 50) {
                    if (found() || window == null) break
                    // The largest list of the window that can still move that way.
                    val list = nodes(window).filter { n -> range(n)?.let { if (down) it.value() < it.maxValue() else it.value() > 0f } == true }
                        .maxByOrNull { it.size.height.toLong() * it.size.width } ?: break
                    val by = list.size.height * 0.8f
                    list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, if (down) by else -by)
                    waitIdle()
                    seen += screenTexts()
                }
            }
            if (!found()) error("Nothing shows '$text' after scrolling; texts seen: $seen")
        }

        /** Goes back as the device's back key does: it closes the topmost dialog, sheet or popup, else the activity's back. */
        private fun back(activity: Activity) {
            val top = windows().lastOrNull()
            if (top == null || top === activity.window.decorView) return (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }

        private fun type(label: String, value: String) {
            val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            fun labelled(n: SemanticsNode): Boolean = shows(n, label) || n.children.any { labelled(it) }
            val field = fields.firstOrNull { labelled(it) || it.config.getOrNull(SemanticsProperties.EditableText)?.text == label }
                ?: fields.firstOrNull { f -> f.parent?.children?.any { it != f && labelled(it) } == true }
            if (field != null) {
                field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
                return
            }
            val edit = windows().reversed().firstNotNullOfOrNull { window ->
                findView(window) { it is android.widget.EditText && (it.hint?.toString() == label || it.contentDescription?.toString() == label) }
            } as? android.widget.EditText ?: error("No field '$label'; texts: ${screenTexts()}")
            edit.setText(value)
        }

        /** Performs the IME action (the keyboard's action key) of the text field with that label. */
        private fun ime(label: String) {
            val fields = nodes().filter { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            fun labelled(n: SemanticsNode): Boolean = shows(n, label) || n.children.any { labelled(it) }
            val field = fields.firstOrNull { labelled(it) || it.config.getOrNull(SemanticsProperties.EditableText)?.text == label }
                ?: fields.firstOrNull { f -> f.parent?.children?.any { it != f && labelled(it) } == true }
                ?: error("No field '$label' with an IME action; texts: ${screenTexts()}")
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
        }

        private fun findView(view: View, match: (View) -> Boolean): View? = when {
            match(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), match) }
            else -> null
        }

        /** The root of the first Compose semantics tree under [view]. */
        fun composeRoot(view: View): SemanticsNode? = when (view) {
            is RootForTest -> view.semanticsOwner.unmergedRootSemanticsNode
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
            else -> null
        }

        /** The texts on the screen: those of the Compose semantics trees and of the text views. */
        fun texts(view: View): List<String> = when {
            view is RootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
            view is android.widget.TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun semanticsTexts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                node.children.flatMap { semanticsTexts(it) }
    }
}
