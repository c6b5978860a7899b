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
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The ship entry's missing contact info, from MainActivity: a shipment to a contact of her address book whose
 * address lacks its street is rated, and its service chosen opens the missing-contact screen with the contact;
 * the street entered there comes back to the ship form.
 */
@RunWith(RobolectricTestRunner::class)
class ShipContactJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Starts the app as alice returns to it, signed in, with her own address and Carol's (no street) in her address book. */
    private fun openShipment(): Activity {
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
            val book = Backend.data.withArray("addressBook")
            book.addObject().put("userId", "alice").put("AddressID", "ab-9").put("Name", "Alice Moore")
                .also { it.putObject("PhysicalAddress").put("AddressLine1", "400 Pine St").put("City", "Seattle").put("StateProvince", "WA")
                    .put("PostalCode", "98101").put("Country", "US") }
                .putObject("Phone").put("Number", "2065550100")
            book.addObject().put("userId", "alice").put("AddressID", "ab-10").put("Name", "Carol Diaz")
                .putObject("PhysicalAddress").put("City", "Denver").put("StateProvince", "CO").put("PostalCode", "80202").put("Country", "US")
        }
        assertTrue(StartProgram.waitUntil(30) { settle(); Backend.calls.any { it.contains("/homepage/addresstoken") } })
        StartProgram.runSteps(activity, "click:${context.getString(NavTab.HomeTab.labelRes)};wait")
        settle()
        clickInAnyWindow(context.getString(R.string.view_all))
        clickInAnyWindow(context.getString(R.string.quick_action_ship_a_package))
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.ShipPackageUI::class) })
        return activity
    }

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

    /** Clicks what shows [text] (or is described by it) in the topmost of the app's windows that shows it. */
    private fun clickInAnyWindow(text: String) {
        StartProgram.click(text)
        settle()
    }

    private fun allTexts(): List<String> = StartProgram.screenTexts()

    private fun textFields(): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun on(route: KClass<*>) = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun pickFromAddressBook(icon: String, name: String) {
        clickInAnyWindow(icon)
        assertTrue(StartProgram.waitUntil(30) { settle(); name in allTexts() })
        clickInAnyWindow(name)
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.ShipPackageUI::class) })
    }

    private val shipFromIcon get() = context.getString(2131825762) + " " + context.getString(2131820880)
    private val shipToIcon get() = context.getString(2131825778) + " " + context.getString(2131820880)

    /**
     * Her shipment from her own address to Carol's, whose address in her address book has no street: the
     * package is rated and, its service chosen, the missing-contact screen opens with Carol's address.
     */
    private fun openMissingContact() {
        openShipment()
        pickFromAddressBook(shipFromIcon, "Alice Moore")
        pickFromAddressBook(shipToIcon, "Carol Diaz")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); "Ground" in allTexts() })
        clickInAnyWindow("Ground")
        assertTrue(StartProgram.waitUntil(30) { settle(); on(Destination.MissingContactInfoUI::class) })
        assertTrue(StartProgram.waitUntil(30) { settle(); fieldValues().take(6) == listOf("Carol Diaz", "", "", "", "Denver", "80202") })
    }

    private fun fieldValues() = textFields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() }

    private fun shipTo() = app.shipping2.SessionManager.getInstance().sessionData?.shipmentDetails?.shipTo

    /** The street entered for Carol completes her address: the ship form is opened again with the shipment carrying it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aContactWithoutAStreetIsCompletedOnTheMissingContactScreenForTheShipment() {
        openMissingContact()
        textFields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1700 Lincoln St"))
        settle()
        clickInAnyWindow(context.getString(R.string.to_capitalize))
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.ShipPackageUI::class) })
        val shipTo = shipTo()
        assertTrue(shipTo.toString(), shipTo != null && shipTo.name == "Carol Diaz" && shipTo.streetAddress1 == "1700 Lincoln St" &&
            shipTo.city == "Denver" && shipTo.zipCode == "80202")
    }

    /** Typed into, the country field leaves the ZIP code as it was: the completed shipment keeps Carol's 80202. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun typingInTheCountryFieldKeepsTheZipCode() {
        openMissingContact()
        val country = textFields().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == context.getString(2131826552) }
        country.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Canada"))
        settle()
        textFields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1700 Lincoln St"))
        settle()
        clickInAnyWindow(context.getString(R.string.to_capitalize))
        assertTrue(fieldValues().toString(), StartProgram.waitUntil(30) { settle(); on(ShipDestination.ShipPackageUI::class) })
        assertEquals("80202", shipTo()?.zipCode)
    }

    /** Her contacts searched for Carol: the one contact found has its initial's header above it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSearchedContactHasItsInitialsHeader() {
        val activity = openShipment()
        clickInAnyWindow(shipToIcon)
        assertTrue(StartProgram.waitUntil(30) { settle(); "Carol Diaz" in allTexts() })
        StartProgram.runSteps(activity, "type:${context.getString(R.string.addressbook_search_txt)}=Carol;wait")
        assertTrue(StartProgram.waitUntil(30) { settle(); "Bob Walker" !in allTexts() })
        // The index bar's letters carry test tags; the list's letter header has none.
        val headers = nodes().filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "C" && SemanticsProperties.TestTag !in it.config }
        assertEquals(allTexts().toString(), 1, headers.size)
    }

    /** Sent without the street, the form shows the street's required message and stays, the shipment unchanged. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aMissingStreetShowsItsMessageAndTheFormStays() {
        openMissingContact()
        val message = context.getString(2131820930)
        assertFalse(allTexts().toString(), message in allTexts())
        clickInAnyWindow(context.getString(R.string.to_capitalize))
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); message in allTexts() })
        assertTrue(on(Destination.MissingContactInfoUI::class))
        assertEquals("", shipTo()?.streetAddress1)
    }

    /**
     * With the service that asks for the receiver's phone and contact (code 14), Carol's given both: sent without
     * the street, the form still shows the street's message and stays.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aMissingStreetStaysReportedWhenThePhoneAndContactAreGiven() {
        openShipment()
        (Backend.data.get("ship").get("services") as ArrayNode).addObject().put("serviceCode", "14")
            .put("serviceDescription", "Early").put("days", 1).put("base", 60.0).put("perPound", 5.0).put("arrivalTime", "080000")
        (Backend.data.withArray("addressBook").last() as ObjectNode).put("ContactName", "Carol Diaz").putObject("Phone").put("Number", "3035550100")
        pickFromAddressBook(shipFromIcon, "Alice Moore")
        pickFromAddressBook(shipToIcon, "Carol Diaz")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); "View all services" in allTexts() })
        clickInAnyWindow("View all services")
        clickInAnyWindow("Early")
        assertTrue(StartProgram.waitUntil(30) { settle(); on(Destination.MissingContactInfoUI::class) })
        clickInAnyWindow(context.getString(R.string.to_capitalize))
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); context.getString(2131820930) in allTexts() })
        assertTrue(on(Destination.MissingContactInfoUI::class))
        assertEquals("", shipTo()?.streetAddress1)
    }
}
