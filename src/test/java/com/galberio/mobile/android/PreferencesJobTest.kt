package com.galberio.mobile.android

import android.Manifest
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.NavDestination.Companion.hasRoute
import app.di.AppComponent
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The delivery preferences' jobs from MainActivity: the preference sections show the member's
 * preferences; a security or gate code saved, and the release without a signature authorised, from
 * their sections' actions, show again on reopening, as do the leave-at place and the package
 * upgrade's choice (the upgrade with its charge, a notice to a number, or none); an empty code, an
 * unticked release or a notice without its number is refused.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app with alice signed in as a member (her token and user data stored as the
     * sign-in leaves them, with her enrollment), then opens her delivery preferences, as the
     * profile's preferences action does.
     */
    private fun openPreferencesSignedIn(): Activity {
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
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        repeat(200) { if (Backend.calls.none { it.startsWith("GET /getPreferences/") }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        return activity
    }

    /** Signs alice out again: the data store and the copy SessionManager keeps of it outlive the test. */
    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun membership() = Backend.data.withArray("memberships").first { it.path("enrollmentNumber").asText() == ENROLLMENT }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(StartProgram.composeRoot(activity.window.decorView)!!)
    }

    /** Clicks the preference section's action that is described as [description] (its label is "Add" or "Edit"). */
    private fun clickAction(activity: Activity, description: String) {
        val action = {
            nodes(activity).firstOrNull {
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }
        // The preferences' sections come after their answer is drawn, later in a slow run.
        StartProgram.waitUntil(30) { action() != null }
        action()!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /** Whether the security code's section shows a code as saved. */
    private fun gateCodeShownAsSaved(activity: Activity): Boolean {
        val texts = texts(activity)
        assertTrue(texts.toString(), context.getString(R.string.add_security_code_description) in texts ||
            context.getString(R.string.edit_security_code_description) in texts)
        return context.getString(R.string.edit_security_code_description) in texts
    }

    /** Whether the shipment release's section shows the release as authorised. */
    private fun releaseShownAsAuthorised(activity: Activity): Boolean {
        val texts = texts(activity)
        assertTrue(texts.toString(), context.getString(R.string.shipment_release_unauthorized) in texts ||
            context.getString(R.string.shipment_release_authorized) in texts)
        return context.getString(R.string.shipment_release_authorized) in texts
    }

    private val securityCodeAction get() = context.getString(R.string.security_code)
    private val releaseAction get() = context.getString(R.string.driver_release)

    @Test
    fun theSectionsShowTheMembersPreferences() {
        val activity = openPreferencesSignedIn()
        val texts = texts(activity)
        for (title in listOf(R.string.driver_instructions, R.string.two_digit_upstext, R.string.driver_release,
                R.string.delivery_options, R.string.vacation)) {
            assertTrue(texts.toString(), context.getString(title) in texts)
        }
    }

    @Test
    fun aSavedGateCodeShowsAgainAfterReopening() {
        val activity = openPreferencesSignedIn()
        assertFalse(gateCodeShownAsSaved(activity))
        clickAction(activity, securityCodeAction)
        assertTrue(onRoute(PreferencesDestination.SecurityGateCodeScreen::class))
        StartProgram.runSteps(activity, "type:${context.getString(R.string.str_EnterCode)}=2580;" +
            "click:${context.getString(2131825445)};wait")
        StartProgram.waitUntil { "POST /submitSysaTor 200" in Backend.calls && onRoute(PreferencesDestination.UserPreferencesScreen::class) }
        assertTrue(Backend.calls.toString(), "POST /submitSysaTor 200" in Backend.calls)
        assertEquals("2580", membership().path("securityCode").asText())
        assertTrue(membership().path("securityCodeEntered").asBoolean())
        // The authorisation's answer takes the user back to the preferences, which are read again.
        assertTrue(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        // Leave the preferences and open them again: they are read anew from the enrollment.
        StartProgram.runSteps(activity, "back;wait")
        assertFalse(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        val reads = Backend.calls.count { it.startsWith("GET /getPreferences/") }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        StartProgram.waitUntil { context.getString(R.string.edit_security_code_description) in texts(activity) }
        assertTrue(Backend.calls.toString(), Backend.calls.count { it.startsWith("GET /getPreferences/") } > reads)
        assertTrue(gateCodeShownAsSaved(activity))
    }

    @Test
    fun anEmptyGateCodeIsNotSent() {
        val activity = openPreferencesSignedIn()
        clickAction(activity, securityCodeAction)
        StartProgram.runSteps(activity, "click:${context.getString(2131825445)};wait")
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /submitSysaTor") })
        assertTrue(onRoute(PreferencesDestination.SecurityGateCodeScreen::class))
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.login_field_error_userid) in texts)
        assertFalse(membership().has("securityCode"))
    }

    @Test
    fun anAuthorisedReleaseShowsAgainAfterReopening() {
        val activity = openPreferencesSignedIn()
        assertFalse(releaseShownAsAuthorised(activity))
        clickAction(activity, releaseAction)
        assertTrue(onRoute(PreferencesDestination.AuthorizeEnrollmentScreen::class))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.shipment_release_switch_label)};wait;" +
            "click:${context.getString(2131821117)};wait")
        StartProgram.waitUntil { "POST /submitSysaTor 200" in Backend.calls && onRoute(PreferencesDestination.UserPreferencesScreen::class) }
        assertTrue(Backend.calls.toString(), "POST /submitSysaTor 200" in Backend.calls)
        assertTrue(membership().path("driverRelease").asBoolean())
        assertFalse(membership().has("securityCode"))
        // The answer takes the user back to the preferences, which are read again and show it.
        assertTrue(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        StartProgram.runSteps(activity, "back;wait")
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        StartProgram.waitUntil { context.getString(R.string.shipment_release_authorized) in texts(activity) }
        assertTrue(releaseShownAsAuthorised(activity))
    }

    @Test
    fun aReleaseIsNotAuthorisedUnticked() {
        val activity = openPreferencesSignedIn()
        clickAction(activity, releaseAction)
        StartProgram.runSteps(activity, "click:${context.getString(2131821117)};wait")
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /submitSysaTor") })
        assertTrue(onRoute(PreferencesDestination.AuthorizeEnrollmentScreen::class))
        // The code asks for the box to be ticked, in its confirmation dialog.
        val dialog = StartProgram.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.toString(), context.getString(R.string.confirmation_dialog_title) in dialog)
        assertTrue(dialog.toString(), context.getString(R.string.confirmation_dialog_message) in dialog)
        assertFalse(membership().path("driverRelease").asBoolean())
    }

    /** Clicks what shows [text] in any of the app's windows: the menus of a dropdown open in a popup window of their own. */
    private fun clickInWindows(text: String) {
        StartProgram.click(text)
        StartProgram.waitIdle()
    }

    @Test
    fun aChosenLeaveAtPlaceShowsAgainAfterReopening() {
        val activity = openPreferencesSignedIn()
        assertFalse(texts(activity).toString(), "Building Reception" in texts(activity))
        // The leave-at section's action opens the driver instructions, which read the places offered.
        clickAction(activity, "${context.getString(R.string.e_edit)} ${context.getString(R.string.leave_at)}")
        assertTrue(onRoute(PreferencesDestination.BrineRenScreen::class))
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("GET /getLeaveAt 200") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("GET /getLeaveAt 200") })
        // The menu of places opens from its field, and the place is chosen in it.
        val menu = nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(context.getString(2131823686)) == true }
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
        tree(menu).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
        clickInWindows("Building Reception")
        // The replacement's answer waits until the screen has drawn the save's loading state, as a device draws a
        // frame before a network answers: the screen leaves on an answer only once it has left that state.
        synchronized(Backend) { StartProgram.runSteps(activity, "click:${context.getString(2131821117)}") }
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { "POST /submitBrineRen 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /submitBrineRen 200" in Backend.calls)
        assertEquals("04", membership().path("leaveAt").asText())
        // The answer takes the user back to the preferences; opened again, they show the place.
        StartProgram.waitUntil(30) { onRoute(PreferencesDestination.UserPreferencesScreen::class) }
        val stack = NavControllerHolder.navControllerRef?.get()?.currentBackStack?.value?.map { it.destination.route }
        assertTrue("$stack ${Backend.calls}", onRoute(PreferencesDestination.UserPreferencesScreen::class))
        // The preferences are asked to read again on the way back, so the place shows at once.
        StartProgram.waitUntil(30) { "Building Reception" in texts(activity) }
        assertTrue(texts(activity).toString(), "Building Reception" in texts(activity))
        StartProgram.runSteps(activity, "back;wait")
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { "Building Reception" in texts(activity) }
        assertTrue(texts(activity).toString(), "Building Reception" in texts(activity))
    }

    /**
     * On a device whose country is not a simple-enrolment one, the preferences show the sections
     * that follow the enrollment's subcategories, and the package upgrade for its US address: the
     * automatic upgrade chosen shows what it costs there, and saved shows again on reopening.
     */
    @Test
    @Config(qualifiers = "en-rCA")
    fun theChosenPackageUpgradeShowsItsChargeAndAgainAfterReopening() {
        val activity = openPreferencesSignedIn()
        StartProgram.waitUntil(30) { context.getString(R.string.get_notify) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.get_notify) in texts(activity))
        clickAction(activity, "${context.getString(R.string.add)} ${context.getString(R.string.package_upgrade_button)}")
        assertTrue(onRoute(PreferencesDestination.TaldaRelOptionsScreen::class))
        StartProgram.waitUntil(30) { "POST /getSurePostUpgradeCharge 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /getSurePostUpgradeCharge 200" in Backend.calls)
        // Chosen, the automatic upgrade shows its charge at the address: data.json's 3.50 USD.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.label_auto_upgrade)};wait")
        StartProgram.waitUntil(30) { "\$3.50" in texts(activity) }
        assertTrue(texts(activity).toString(), "\$3.50" in texts(activity))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.label_accessibility_save_button_screenreader)};wait")
        StartProgram.waitUntil(30) { "POST /updateSurePost 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /updateSurePost 200" in Backend.calls)
        assertTrue(membership().path("surePostOrBasicPackageSetting").path("autoUpgrade").asBoolean())
        StartProgram.waitUntil(30) { onRoute(PreferencesDestination.UserPreferencesScreen::class) }
        val stack = NavControllerHolder.navControllerRef?.get()?.currentBackStack?.value?.map { it.destination.route }
        assertTrue("$stack ${Backend.calls}", onRoute(PreferencesDestination.UserPreferencesScreen::class))
        StartProgram.runSteps(activity, "back;wait")
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { context.getString(R.string.auto_upgrade_description) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.auto_upgrade_description) in texts(activity))
    }

    /**
     * Instead of the upgrade, a notice: by text message (the screen's field for anything but the
     * e-mail type) to the number typed; saved, the card names the number again on reopening.
     */
    @Test
    @Config(qualifiers = "en-rCA")
    fun aChosenNoticeShowsItsNumberAgainAfterReopening() {
        val activity = openPreferencesSignedIn()
        clickAction(activity, "${context.getString(R.string.add)} ${context.getString(R.string.package_upgrade_button)}")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.label_notify_me_option)};wait;" +
            "type:${context.getString(R.string.label_notify_me_mobile_num)}=4045550123;" +
            "click:${context.getString(R.string.label_accessibility_save_button_screenreader)};wait")
        StartProgram.waitUntil { "POST /updateSurePost 200" in Backend.calls && onRoute(PreferencesDestination.UserPreferencesScreen::class) }
        assertTrue(Backend.calls.toString(), "POST /updateSurePost 200" in Backend.calls)
        val notice = membership().path("surePostOrBasicPackageSetting").path("surePostOrBasicPackageNotify").path("alertDestinations").path(0)
        assertEquals("12", notice.path("sendBy").asText())
        assertEquals("4045550123", notice.path("sendTo").path(0).asText())
        assertTrue(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        StartProgram.runSteps(activity, "back;wait")
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        val shown = context.getString(R.string.get_notify_data, "4045550123")
        StartProgram.waitUntil { shown in texts(activity) }
        assertTrue(texts(activity).toString(), shown in texts(activity))
    }

    /** No notice at all: the save becomes a removal, and the card says so again on reopening. */
    @Test
    @Config(qualifiers = "en-rCA")
    fun noNoticeChosenShowsAgainAfterReopening() {
        val activity = openPreferencesSignedIn()
        clickAction(activity, "${context.getString(R.string.add)} ${context.getString(R.string.package_upgrade_button)}")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.label_do_not_notify)};wait;" +
            "click:${context.getString(R.string.label_accessibility_remove_button_selected)};wait")
        StartProgram.waitUntil { "POST /updateSurePost 200" in Backend.calls && onRoute(PreferencesDestination.UserPreferencesScreen::class) }
        assertTrue(Backend.calls.toString(), "POST /updateSurePost 200" in Backend.calls)
        val setting = membership().path("surePostOrBasicPackageSetting")
        assertFalse(setting.path("autoUpgrade").asBoolean())
        assertEquals("OO", setting.path("surePostOrBasicPackageNotify").path("alertDestinations").path(0).path("sendBy").asText())
        StartProgram.runSteps(activity, "back;wait")
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        StartProgram.waitUntil { context.getString(R.string.no_notify) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.no_notify) in texts(activity))
    }

    @Test
    @Config(qualifiers = "en-rCA")
    fun aNoticeWithoutItsNumberIsNotSaved() {
        val activity = openPreferencesSignedIn()
        clickAction(activity, "${context.getString(R.string.add)} ${context.getString(R.string.package_upgrade_button)}")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.label_notify_me_option)};wait;" +
            "click:${context.getString(R.string.label_accessibility_save_button_screenreader)};wait")
        StartProgram.waitUntil(30) { "POST /updateSurePost 400" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /updateSurePost 400" in Backend.calls)
        // The screen stays, with the code's error snackbar.
        assertTrue(onRoute(PreferencesDestination.TaldaRelOptionsScreen::class))
        assertTrue(texts(activity).toString(), context.getString(R.string.err_ui_water_click) in texts(activity))
        assertFalse(membership().has("surePostOrBasicPackageSetting"))
    }

    /**
     * Before this device's push address is known (no token stored yet) the push alerts have no
     * flags of their own: switched on, with "select all" then turned off, they show unticked, and
     * a tap on one leaves the screen as it is.
     */
    @Test
    fun pushAlertsWithNoDeviceAddressYetShowUntickedWhenSelectAllIsTurnedOff() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        runBlocking { DataStoreManager(context).putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer"))) }
        Shadows.shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val prefs = runBlocking { AppComponent().apiService().getPreferences(mapOf("Authorization" to "Bearer $token"), "en_US").body()!! }
        val navController = NavControllerHolder.navControllerRef!!.get()!!
        navController.currentBackStackEntry!!.savedStateHandle["preferences"] = prefs
        navController.navigate(NotificationDestination.PushNotificationUI)
        StartProgram.waitIdle()
        fun boxes(): List<SemanticsNode> = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        fun ticks() = boxes().map { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        StartProgram.waitUntil(30) { boxes().isNotEmpty() }
        assertEquals(listOf(false), ticks())
        // The switch on shows the alerts under "select all", all ticked; "select all" off unticks them.
        boxes()[0].config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
        assertEquals(listOf(true, true, true, true), ticks())
        boxes()[1].config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
        assertEquals(listOf(true, false, false, false), ticks())
        boxes()[2].config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
        assertTrue(onRoute(NotificationDestination.PushNotificationUI::class))
        assertTrue(texts(activity).toString(), "01" in texts(activity) && "02" in texts(activity))
    }

    private companion object {
        const val ENROLLMENT = "MC40455501"
    }
}
