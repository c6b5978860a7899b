package com.galberio.mobile.android.ship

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
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.resetWorkManager
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The ship entry's address type-ahead, from MainActivity: the empty ship-from field tapped opens the search,
 * a typed address is offered by the places service's predictions (from the replacement's addresses), and the
 * picked one fills the field.
 */
@RunWith(RobolectricTestRunner::class)
class ShipTypeAheadJobTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun openHome(): Activity {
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
        }
        assertTrue(StartProgram.waitUntil(20) { settle(); Backend.calls.any { it.contains("/homepage/addresstoken") } })
        settle()
        return activity
    }

    private fun settle() {
        repeat(3) {
            Snapshot.sendApplyNotifications()
            StartProgram.waitIdle()
        }
    }

    private fun nodes(): List<SemanticsNode> = StartProgram.nodes()

    private fun texts(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    private fun allTexts() = nodes().flatMap { texts(it) }

    /** Clicks the topmost node one of whose texts [matches]. */
    private fun click(matches: (String) -> Boolean) {
        var n: SemanticsNode? = nodes().firstOrNull { node -> texts(node).any(matches) } ?: error("Nothing to click in ${allTexts()}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun on(route: KClass<*>) = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anAddressTypedInTheShipFromSearchAndPickedFillsTheField() {
        val activity = openHome()
        StartProgram.runSteps(activity, "click:${context.getString(NavTab.HomeTab.labelRes)};wait")
        settle()
        click { it == context.getString(R.string.view_all) }
        click { it == context.getString(R.string.quick_action_ship_a_package) }
        assertTrue(StartProgram.waitUntil(10) { settle(); on(ShipDestination.ShipPackageUI::class) })

        // The empty ship-from field opens the type-ahead search.
        val shipFrom = context.getString(2131825796)
        click { it.startsWith(shipFrom) }
        assertTrue(StartProgram.waitUntil(10) { settle(); on(Destination.GoogleTypeAheadScreen::class) })

        // Typing part of her father's street offers his address (and nothing that does not hold it).
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("peachtree"))
        val offered = "12 Peachtree St NE, Atlanta, GA 30303, US"
        assertTrue(allTexts().toString(), StartProgram.waitUntil(10) { settle(); offered in allTexts() })
        assertTrue(allTexts().toString(), allTexts().none { it.startsWith("55 Glenlake") })

        // The picked address comes back into the ship-from field.
        click { it == offered }
        assertTrue(StartProgram.waitUntil(10) { settle(); on(ShipDestination.ShipPackageUI::class) })
        assertTrue(allTexts().toString(), StartProgram.waitUntil(10) { settle(); allTexts().any { it.contains("12 Peachtree St NE") } })
    }
}
