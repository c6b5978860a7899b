package com.galberio.mobile.android.payment

import android.app.Activity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.nav.tabs.NavTab
import app.support.PreferenceRepository
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.resetWorkManager
import java.time.Duration
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Google Pay from MainActivity, on the review-and-pay screen of a rated shipment (launch pad, "Ship a package",
 * both addresses from her address book, the package, Ground): Google Pay is offered; chosen, the screen loads
 * her country's wallet settings and asks Google Pay whether it is ready to pay. Google Pay (a billing service,
 * the stand-in in stubs/) is never ready, so she gets the code's error dialog instead of a pay button, and
 * nothing is paid.
 */
@RunWith(RobolectricTestRunner::class)
class GooglePayJobTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun settle() {
        repeat(3) {
            Snapshot.sendApplyNotifications()
            StartProgram.waitIdle()
        }
    }

    private fun nodes(): List<SemanticsNode> {
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
        return StartProgram.windows().mapNotNull { StartProgram.composeRoot(it) }.flatMap { tree(it) }
    }

    private fun allTexts(): List<String> = StartProgram.screenTexts()

    /** Clicks what shows [text] in the topmost of the app's windows that shows it. */
    private fun clickInAnyWindow(text: String) {
        StartProgram.click(text)
        settle()
    }

    private fun on(route: KClass<*>) = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun packageFields(): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.drop(1)

    private fun pickFromAddressBook(icon: String, name: String) {
        clickInAnyWindow(icon)
        assertTrue(StartProgram.waitUntil(45) { settle(); name in allTexts() })
        clickInAnyWindow(name)
        assertTrue(StartProgram.waitUntil(45) { settle(); on(ShipDestination.ShipPackageUI::class) })
    }

    /** Alice, signed in, from her launch pad to the review-and-pay screen of a Ground shipment to her father. */
    private fun openReviewAndPay(): Activity {
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
            store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", "10.33")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
            }
            Backend.data.withArray("addressBook").addObject().put("userId", "alice").put("AddressID", "ab-9").put("Name", "Alice Moore")
                .also { it.putObject("PhysicalAddress").put("AddressLine1", "400 Pine St").put("City", "Seattle").put("StateProvince", "WA")
                    .put("PostalCode", "98101").put("Country", "US") }
                .putObject("Phone").put("Number", "2065550100")
        }
        assertTrue(StartProgram.waitUntil(45) { settle(); Backend.calls.any { it.contains("/homepage/addresstoken") } })
        StartProgram.runSteps(activity, "click:${context.getString(NavTab.HomeTab.labelRes)};wait")
        settle()
        clickInAnyWindow(context.getString(R.string.view_all))
        clickInAnyWindow(context.getString(R.string.quick_action_ship_a_package))
        assertTrue(StartProgram.waitUntil(45) { settle(); on(ShipDestination.ShipPackageUI::class) })
        pickFromAddressBook(context.getString(2131825762) + " " + context.getString(2131820880), "Alice Moore")
        pickFromAddressBook(context.getString(2131825778) + " " + context.getString(2131820880), "Bob Walker")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(45) { settle(); packageFields().size == 4 })
        listOf("10", "10", "10", "5").forEachIndexed { i, value ->
            packageFields()[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            settle()
        }
        // The rating's answer waits (every dispatch takes Backend's monitor) until its loading state is drawn, as a
        // device draws a frame before a network answers: the form shows new prices only after drawing it.
        synchronized(Backend) {
            packageFields()[3].config[SemanticsActions.OnImeAction].action!!.invoke()
            repeat(5) { Snapshot.sendApplyNotifications(); ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100)) }
        }
        assertTrue(allTexts().toString(), StartProgram.waitUntil(45) { settle(); "$24.29" in allTexts() })
        clickInAnyWindow("Ground")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(45) { settle(); on(ShipDestination.ReviewAndPayScreen::class) && "VI \u2022\u2022\u2022\u2022 1111" in allTexts() })
        return activity
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun googlePayChosenAtReviewAndPayIsNotReadySoSheGetsTheErrorDialogAndNoPayButton() {
        openReviewAndPay()
        val googlePay = context.getString(2131823283)
        val pay = context.getString(2131822070)
        assertTrue(pay in allTexts())
        val shipments = Backend.data.withArray("shipments").size()
        clickInAnyWindow(googlePay)
        // Her country's wallet settings name Google Pay's gateway and merchant, so the screen asks Google Pay.
        assertTrue(allTexts().toString() + googlePay, StartProgram.waitUntil(45) { settle(); Backend.calls.any { it.contains("getEWalletConfig") && it.endsWith(" 200") } })
        val message = context.getString(2131822447)
        assertTrue(allTexts().toString(), StartProgram.waitUntil(45) { settle(); message in allTexts() })
        // Not ready: no Google Pay button and no pay button while Google Pay is chosen.
        assertFalse(allTexts().toString(), "Google Pay" in allTexts() || pay in allTexts())
        clickInAnyWindow(context.getString(R.string.common_confirm_label))
        assertTrue(StartProgram.waitUntil(45) { settle(); message !in allTexts() })
        assertEquals(shipments, Backend.data.withArray("shipments").size())
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.contains("shipment/ship") })
    }
}
