package com.galberio.mobile.android

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.settings.requiresForceUpdate
import backend.Backend
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.startup.datamodel.Version
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
    fun onlyAnAvailableImmediateUpdateIsMandatory() {
        assertTrue(Version(appUpdateAvailable = true, appUpdateType = "IMMEDIATE").requiresForceUpdate())
        assertFalse(Version(appUpdateAvailable = true, appUpdateType = "FLEXIBLE").requiresForceUpdate())
        assertFalse(Version(appUpdateAvailable = false, appUpdateType = "IMMEDIATE").requiresForceUpdate())
        assertFalse((null as Version?).requiresForceUpdate())
    }
}
