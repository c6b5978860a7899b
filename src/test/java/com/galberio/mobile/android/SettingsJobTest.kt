package com.galberio.mobile.android

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.settings.requiresForceUpdate
import backend.Backend
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.startup.datamodel.Version
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.state.ToggleableState
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow

/** The privacy and legal documents from MainActivity, and the rule of the update screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val context = RuntimeEnvironment.getApplication()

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
    fun aPrivacyDocumentOpensInTheBrowserAfterTheUserAgrees() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.waitIdle()
        // The more menu's "Privacy & Legal" entry (app hub) opens this destination.
        activity.runOnUiThread { (activity as MainActivity).navController.navigate(Destination.OpenPrivacyDocument) }
        StartProgram.waitIdle()
        val legalTerms = context.getString(R.string.legal_terms_row_to_link_pair) + "[icon]"
        // Cancelled, the dialog closes and nothing opens; agreed, the document opens in the browser.
        StartProgram.runSteps(activity, "click:$legalTerms")
        clickInDialog(context.getString(R.string.common_description_singletons))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(context).nextStartedActivity)
        StartProgram.runSteps(activity, "click:$legalTerms")
        clickInDialog(context.getString(R.string.common_confirm_label))
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.startsWith(Backend.baseUrl) &&
            opened.dataString!!.endsWith("/support/shipping-support/legal-terms-conditions.page"))
    }

    @Test
    fun theAppSettingsShowTheAppsVersionAndTheirLastItemOpensTheConsentSettings() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.waitIdle()
        // The more menu's "App Settings" entry (MoreMenu.kt) opens this destination.
        activity.runOnUiThread { (activity as MainActivity).navController.navigate(Destination.AppSettings) }
        StartProgram.waitIdle()
        assertTrue(StartProgram.route().orEmpty(), StartProgram.route().orEmpty().endsWith("AppSettings"))
        val texts = StartProgram.texts(activity.window.decorView)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        assertTrue(texts.toString(), "${context.getString(R.string.version_info_version_text)} $version" in texts &&
            context.getString(R.string.moremenu_appsettings_privacytitle) in texts)
        StartProgram.runSteps(activity, "click:${context.getString(R.string.moremenu_appsettings_helptitle)};wait")
        assertTrue(StartProgram.route().orEmpty(), "ConsentSettingUI" in StartProgram.route().orEmpty())
    }

    @Test
    fun aSignedInMemberTurnsTheStoredBiometricLoginOffInTheAppSettings() {
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val store = UserSessionRepository(DataStoreManager(context))
        runBlocking { store.saveUserDataPreference(UserDataPreference(authToken = "t", userName = "alice", loginStatus = LoginStatus.LoggedInMyChoice, bioFlagStatus = "true")) }
        activity.runOnUiThread { (activity as MainActivity).navController.navigate(Destination.AppSettings) }
        StartProgram.waitIdle()
        fun switchState(): ToggleableState? {
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
            return all(StartProgram.composeRoot(activity.window.decorView)!!).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
        }
        // The switch shows the stored setting; turned off, it is stored off with no prompt.
        assertEquals(ToggleableState.On, switchState())
        StartProgram.runSteps(activity, "click:${context.getString(R.string.moremenu_appsettings_faceid_toggle_title)};wait")
        assertEquals(ToggleableState.Off, switchState())
        assertEquals("false", runBlocking { UserSessionRepository(DataStoreManager(context)).getUserDataPreference() }.bioFlagStatus)
    }

    /**
     * With notifications off, the member's notification settings show the page that asks for
     * them, and its button asks the system for the notification permission.
     */
    @Test
    fun withNotificationsOffTheNotificationSettingsButtonAsksForThePermission() {
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = SignedInHub.open()
        val row = context.getString(R.string.notifications)
        StartProgram.runSteps(activity, "scroll:$row;click:$row;wait")
        StartProgram.waitUntil(30) { "Accept" in StartProgram.texts(activity.window.decorView) }
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        StartProgram.runSteps(activity, "click:Accept;wait")
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked?.requestedPermissions?.toList().toString(),
            asked?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true)
    }

    @Test
    fun onlyAnAvailableImmediateUpdateIsMandatory() {
        assertTrue(Version(appUpdateAvailable = true, appUpdateType = "IMMEDIATE").requiresForceUpdate())
        assertFalse(Version(appUpdateAvailable = true, appUpdateType = "FLEXIBLE").requiresForceUpdate())
        assertFalse(Version(appUpdateAvailable = false, appUpdateType = "IMMEDIATE").requiresForceUpdate())
        assertFalse((null as Version?).requiresForceUpdate())
    }
}
