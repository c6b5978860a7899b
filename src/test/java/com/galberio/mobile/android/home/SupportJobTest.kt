package com.galberio.mobile.android.home

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.camera.view.PreviewView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.assistant.AssistantViewModel
import app.camera.scan.CameraPreviewHandler
import app.login.session.SessionManager
import app.nav.tabs.NavTab
import app.support.PreferenceRepository
import backend.Backend
import barcode2.BarcodeRoiScanCallback
import barcode2.TrackingNumberAnalyzer
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.resetWorkManager
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/** Support, search and the scanner from MainActivity: the support screen, and the search and scanner that home opens. */
@RunWith(RobolectricTestRunner::class)
class SupportJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun supportOpensTheWebsiteOfTheAppsCountryAndLanguageAndBackLeavesTheApp() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.waitIdle()
        // The app-integrity destination shows the support screen.
        activity.runOnUiThread { (activity as MainActivity).navController.navigate(Destination.AppIntegrityScreen) }
        StartProgram.waitIdle()
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.support_screen_support_title) in texts &&
            context.getString(R.string.support_screen_need_more_help) in texts)
        // The title comes first, the "need more help" line below it.
        assertTrue(texts.toString(), texts.indexOf(context.getString(R.string.support_screen_support_title)) <
            texts.indexOf(context.getString(R.string.support_screen_need_more_help)))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.support_screen_browse_website)}")
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.shipping.example/us/en", opened.dataString)
        // Back on the support screen closes the app rather than returning to the start-up screen.
        StartProgram.runSteps(activity, "back")
        assertTrue(activity.isFinishing)
    }

    /** Starts the app as [userId] returns to it, signed in, and waits for home to show her page (as HomeJobTest). */
    private fun openHome(userId: String = "alice"): Activity {
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = userId))
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
            store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", "10.33")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(Backend.issueToken(userId), "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
            }
        }
        awaitCall("/homepage/addresstoken")
        return activity
    }

    /** Idles (handing the view models' state to the screen, as HomeJobTest does) until the replacement answered [call]. */
    private fun awaitCall(call: String) {
        for (i in 0 until 50) {
            settle()
            if (Backend.calls.any { call in it }) break
            Thread.sleep(100)
        }
        settle()
    }

    private fun settle() = repeat(3) {
        Snapshot.sendApplyNotifications()
        StartProgram.waitIdle()
    }

    private fun steps(activity: Activity, vararg steps: String) = steps.forEach {
        StartProgram.runSteps(activity, it)
        settle()
    }

    /** Idles until the screen shows [text] (the search runs once typing has paused for its debounce time). */
    private fun awaitText(activity: Activity, text: String) {
        for (i in 0 until 50) {
            if (text in texts(activity)) return
            Thread.sleep(100)
            settle()
        }
    }

    private fun on(route: KClass<*>) = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /**
     * Home's search: the first visit fetches the search intents of the app's locale; on the next one a
     * phrase that they name finds its capability under the title they give, and choosing it opens the
     * delivery preferences.
     */
    @Test
    fun searchFindsWhatTheDownloadedSearchIntentsNameAndOpensIt() {
        val activity = openHome()
        val search = context.getString(R.string.ooud_search)
        downloadSearchIntents(activity)
        steps(activity, "click:$search")
        steps(activity, "type:${context.getString(R.string.search_placeholder)}=delivery preferences", "wait")
        awaitText(activity, "Delivery preferences")
        val texts = texts(activity)
        assertTrue(texts.toString(), "Delivery preferences" in texts && "Choose how your packages arrive" in texts)
        steps(activity, "click:Delivery preferences")
        assertTrue(StartProgram.route(), on(PreferencesDestination.UserPreferencesScreen::class))
    }

    /** Home's search, whose first visit fetches the search intents of the app's locale, and back to home. */
    private fun downloadSearchIntents(activity: Activity) {
        steps(activity, "click:${context.getString(R.string.ooud_search)}")
        assertTrue(StartProgram.route(), on(HomeDestination.SearchScreen::class))
        awaitCall("search-intents/en_US.json")
        assertTrue(Backend.calls.toString(), "GET /appassets/mobile-native/search-intents/en_US.json 200" in Backend.calls)
        // The worker writes the file and then its time after the call; the next visit's view model reads both.
        val work = WorkManager.getInstance(context)
        StartProgram.waitUntil {
            settle()
            work.getWorkInfosForUniqueWork("search_intent_download_en_US").get().any { it.state == WorkInfo.State.SUCCEEDED }
        }
        steps(activity, "back")
    }

    /**
     * A question about a package finds what the search intents name for it, "Track a package", which
     * brings home back on its Track tab, where the number typed opens the package's details.
     */
    @Test
    fun searchingForAPackageLeadsToTheTrackTabWhereItsNumberOpensItsDetails() {
        val activity = openHome()
        downloadSearchIntents(activity)
        steps(activity, "click:${context.getString(R.string.ooud_search)}")
        steps(activity, "type:${context.getString(R.string.search_placeholder)}=Where is my package?", "wait")
        awaitText(activity, "Track a package")
        steps(activity, "click:Track a package")
        assertTrue(StartProgram.route(), on(HomeDestination.HomeScreen::class))
        val field = context.getString(R.string.tracking_number_hint)
        assertTrue(texts(activity).toString(), field in texts(activity))
        steps(activity, "type:$field=1Z999AA10123456784")
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        activity.runOnUiThread {
            all(StartProgram.composeRoot(activity.window.decorView)!!).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
                .config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        awaitCall("/tracking/details/1Z999AA10123456784")
        StartProgram.waitUntil { settle(); on(TrackDestination.TrackingDetailsScreen::class) && "On the Way" in texts(activity) }
        assertTrue(StartProgram.route(), on(TrackDestination.TrackingDetailsScreen::class))
        assertTrue(texts(activity).toString(), "On the Way" in texts(activity))
    }

    /** A query that names nothing gets the no-results line and the entry to the assistant; a short one gets the popular topics. */
    @Test
    fun aQueryThatNamesNothingOffersTheAssistant() {
        val activity = openHome()
        steps(activity, "click:${context.getString(R.string.ooud_search)}")
        val field = context.getString(R.string.search_placeholder)
        steps(activity, "type:$field=zebra quartz", "wait")
        awaitText(activity, context.getString(R.string.acb_no_results))
        var texts = texts(activity)
        assertTrue(texts.toString(), context.getString(R.string.acb_no_results) in texts && context.getString(R.string.search) in texts)
        steps(activity, "type:$field=z", "wait")
        texts = texts(activity)
        assertTrue(texts.toString(), context.getString(R.string.global_searches) in texts)
        assertFalse(texts.toString(), context.getString(R.string.acb_no_results) in texts)
    }

    /** The assistant entry of a query that names nothing shows the assistant's web view on its page. */
    @Test
    fun theAssistantEntryOpensTheAssistantsPage() {
        val activity = openHome()
        steps(activity, "click:${context.getString(R.string.ooud_search)}")
        steps(activity, "type:${context.getString(R.string.search_placeholder)}=zebra quartz", "wait")
        awaitText(activity, context.getString(R.string.acb_no_results))
        steps(activity, "click:${context.getString(R.string.search)}")
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val webView = find(activity.window.decorView)!!
        assertEquals("https://www.parcel.example/appassets/digital-assistant/html/watsonx-native-mobile-app.html?platform=ANDROID",
            shadowOf(webView).lastLoadedUrl)
        assertFalse(texts(activity).toString(), context.getString(R.string.acb_no_results) in texts(activity))
        // The page's close button (its script calls Android.onCloseButtonClicked) brings the search back as it was.
        val page = shadowOf(webView).getJavascriptInterface("Android") as AssistantViewModel
        activity.runOnUiThread { page.onCloseButtonClicked() }
        settle()
        assertTrue(texts(activity).toString(), context.getString(R.string.acb_no_results) in texts(activity))
    }

    /**
     * The scanner: with the camera allowed, the scan screen shows the camera's preview; the camera gives
     * no frames here, so the analyser that the preview's camera binding makes is handed a barcode read in
     * the frame's scan area, as ML Kit hands it one. The number read opens its tracking details.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aScannedTrackingNumberOpensItsTrackingDetails() {
        val activity = openScanner()
        activity.runOnUiThread { readInScanArea(activity, barcode("1Z999AA10123456784", Rect(400, 150, 600, 250))) }
        awaitCall("/tracking/details/1Z999AA10123456784")
        assertTrue(StartProgram.route(), on(TrackDestination.TrackingDetailsScreen::class))
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/details/1Z999AA10123456784 200" in Backend.calls)
        assertTrue(texts(activity).toString(), "On the Way" in texts(activity))
        // The scanner is not kept under the details.
        steps(activity, "back")
        assertFalse(StartProgram.route(), on(HomeDestination.ScannerScreen::class))
    }

    /** Nora's home, then the scanner with the camera allowed, from her delivered healthcare kit's card on the launch pad. */
    private fun openScanner(): Activity {
        val activity = openHome("nora")
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA)
        steps(activity, "click:${context.getString(NavTab.HomeTab.labelRes)};wait", "click:Scan your return label")
        assertTrue(StartProgram.route(), on(HomeDestination.ScannerScreen::class))
        return activity
    }

    /** A barcode read as ML Kit hands it over: its text, where it lies in the frame, and the link it carries. */
    private fun barcode(raw: String, box: Rect, url: String? = null) = Barcode(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getRawValue" -> raw
                "getBoundingBox" -> box
                "getValueType" -> if (url != null) Barcode.TYPE_URL else Barcode.TYPE_TEXT
                "getFormat" -> if (url != null) Barcode.FORMAT_QR_CODE else Barcode.FORMAT_CODE_128
                "getUrl" -> url?.let { Barcode.UrlBookmark("", it) }
                else -> null
            }
        } as BarcodeSource)

    /**
     * The camera gives no frames here: the analyser that the preview's camera binding makes is handed
     * [codes] read in one frame whose scan area is (100, 100)-(900, 300).
     */
    private fun readInScanArea(activity: Activity, vararg codes: Barcode) {
        fun find(view: View): PreviewView? = view as? PreviewView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val preview = find(activity.window.decorView)!!
        // The preview's binding (the AndroidView's update block) and the result callback it gives the analyser.
        val binding = preview.parent.javaClass.getMethod("getUpdateBlock").invoke(preview.parent) as CameraPreviewHandler
        val onResult = CameraPreviewHandler::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(binding) as (String) -> Unit
        BarcodeRoiScanCallback(TrackingNumberAnalyzer(onResult), Rect(100, 100, 900, 300), Ref.BooleanRef()).invoke(codes.toList())
    }

    /**
     * The scanner's rules: a code outside the scan area is passed over, and a label's QR code that
     * carries the site's tracking link opens the number the link names.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aScannedLinkOpensItsNumberAndACodeOutsideTheScanAreaIsPassedOver() {
        val activity = openScanner()
        activity.runOnUiThread {
            readInScanArea(activity, barcode("1Z999AA10123456795", Rect(400, 400, 600, 500)),
                barcode("https://www.shipping.example/track", Rect(400, 150, 600, 250),
                    "https://www.shipping.example/track?trackingNumber=1z999aa10123456784"))
        }
        awaitCall("/tracking/details/1Z999AA10123456784")
        assertTrue(StartProgram.route(), on(TrackDestination.TrackingDetailsScreen::class))
        assertFalse(Backend.calls.toString(), Backend.calls.any { "1Z999AA10123456795" in it })
    }
}
