package com.galberio.mobile.android.ship

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.compose.ui.text.AnnotatedString
import app.nav.tabs.NavTab
import com.galberio.mobile.android.navigation.destination.ShipDestination
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.resetWorkManager
import java.io.File
import kotlin.reflect.KClass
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
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The ship jobs from MainActivity, through home's "From me" list: a shipment's label recovered by its
 * number on the get-label screen (its alternate number, the label printed and shared, a refusal), an
 * international shipment's customs forms shared from there, and a labelled shipment voided; and from the launch
 * pad, a shipment entered: its two addresses picked from her address book, its package checked and rated.
 */
@RunWith(RobolectricTestRunner::class)
class ShipJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Starts the app as alice returns to it, signed in, and waits for her home page; [prepare] changes the replacement's data first. */
    private fun openHome(prepare: () -> Unit = {}): Activity {
        val store = DataStoreManager(context)
        // FileProvider keeps each authority's roots in a static cache: an earlier test's (another files folder) would refuse this test's files.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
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
            prepare()
        }
        for (i in 0 until 200) {
            settle()
            if (Backend.calls.any { it.contains("/homepage/addresstoken") }) break
            Thread.sleep(100)
        }
        settle()
        return activity
    }

    /** Idles the looper and the replacement, handing the view models' state to the screen (as HomeJobTest does). */
    private fun settle() {
        repeat(3) {
            Snapshot.sendApplyNotifications()
            StartProgram.waitIdle()
        }
    }

    /** Clicks what shows [text] in the topmost of the app's windows that shows it. */
    private fun clickInAnyWindow(text: String) {
        StartProgram.click(text)
        settle()
    }

    /** Whether what shows [text] (or what holds it) takes a tap. */
    private fun takesTaps(text: String): Boolean {
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
        var n: SemanticsNode? = StartProgram.windows().mapNotNull { StartProgram.composeRoot(it) }.flatMap { tree(it) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n != null
    }

    private fun steps(activity: Activity, steps: String) {
        StartProgram.runSteps(activity, steps)
        settle()
    }

    /** Home's "From me" tab, her shipment to Sam's menu, its "Get label". */
    private fun openGetLabel(activity: Activity) {
        steps(activity, "click:${context.getString(R.string.home_bottom_nav_fromme)};wait")
        steps(activity, "click:${context.getString(R.string.more_options)} ${context.getString(R.string.more_options_for)} 1Z999AA10123456806;wait")
        clickInAnyWindow(context.getString(R.string.get_label_label))
        steps(activity, "wait")
        StartProgram.waitUntil(30) { settle(); on(HomeDestination.GetLabelUI::class) }
    }

    private fun on(route: KClass<*>) = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /**
     * Her shipment to Sam, from home's "From me" list: its menu's "Get label" opens the get-label screen, which
     * shows the shipment's alternate number; printing recovers the label by the tracking number and saves it as
     * the page the print loads, and sharing offers the saved label to other apps.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aShipmentsLabelIsRecoveredByItsNumberFromHome() {
        val activity = openHome()
        openGetLabel(activity)
        assertTrue(on(HomeDestination.GetLabelUI::class))
        // The alternate number the replacement made of the tracking number, for a drop-off without a printout.
        StartProgram.waitUntil(30) { settle(); "EA999AA10123456806" in texts(activity) }
        assertTrue(texts(activity).toString(), "EA999AA10123456806" in texts(activity))

        steps(activity, "click:${context.getString(R.string.quiet_zone_text)};wait")
        StartProgram.waitUntil(30) { settle(); "POST /recoverLabel 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /recoverLabel 200" in Backend.calls)
        val saved = File(context.filesDir, "1Z999AA10123456806")
        val page = saved.listFiles()!!.first { it.name.endsWith(".html") }.readText()
        assertTrue(page, "Sam Rivera" in page && "TRACKING #: 1Z999AA10123456806" in page)

        steps(activity, "click:${context.getString(R.string.ship_list_item_text)};wait")
        val shared = sharedDocument(activity, "</html>")
        assertTrue(shared, "TRACKING #: 1Z999AA10123456806" in shared)
        // The label was recovered once: sharing offers the saved one.
        assertEquals(1, Backend.calls.count { it == "POST /recoverLabel 200" })
    }

    /**
     * The document the chooser that a share starts offers: the chooser is polled for (it starts once
     * the file is saved), then its stream until it holds [end] (a copy made on a worker thread).
     */
    private fun sharedDocument(activity: Activity, end: String): String {
        var chooser: Intent? = null
        for (i in 0 until 200) {
            chooser = shadowOf(activity).nextStartedActivity ?: run { StartProgram.waitIdle(); Thread.sleep(100); null }
            if (chooser != null) break
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        var shared = ""
        for (i in 0 until 200) {
            shared = runCatching { String(context.contentResolver.openInputStream(stream)!!.readBytes(), Charsets.ISO_8859_1) }.getOrDefault("")
            if (end in shared) break
            Thread.sleep(100)
        }
        return shared
    }

    /**
     * Her shipment sent abroad (to Toronto, with customs forms): its get-label screen offers the forms,
     * and "Share forms and docs" asks the service for them by their group and offers the commercial
     * invoice, its lines and total computed by the replacement, to other apps.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anInternationalShipmentsCustomsFormsAreSharedFromItsGetLabelScreen() {
        val activity = openHome {
            (Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456806" } as ObjectNode).apply {
                (get("to") as ObjectNode).put("line1", "200 Bay St").put("city", "Toronto").put("state", "ON").put("postalCode", "M5J 2J2").put("country", "CA")
                put("formsGroupID", "FG4F2A9C")
                putArray("contents").apply {
                    addObject().put("description", "Wool scarf").put("quantity", 2).put("unitValue", 35.0)
                    addObject().put("description", "Ceramic mug").put("quantity", 1).put("unitValue", 18.5)
                }
            }
        }
        openGetLabel(activity)
        steps(activity, "click:${context.getString(R.string.share_forms_and_docs)};wait")
        val pdf = sharedDocument(activity, "%%EOF")
        assertTrue(Backend.calls.toString(), "POST /getInternationalForms 200" in Backend.calls)
        assertTrue(pdf, pdf.startsWith("%PDF") && "COMMERCIAL INVOICE" in pdf && "FORMS GROUP: FG4F2A9C" in pdf)
        assertTrue(pdf, "2 x Wool scarf @ 35.00 = 70.00" in pdf && "TOTAL VALUE: 88.50 USD" in pdf && "Toronto, ON M5J 2J2 CA" in pdf)
    }

    /** Forms the service no longer finds (their group gone meanwhile) are not shared, and the screen shows the error banner. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun customsFormsTheServiceCannotFindShowTheError() {
        val shipment = { Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456806" } as ObjectNode }
        val activity = openHome { shipment().put("formsGroupID", "FG4F2A9C") }
        openGetLabel(activity)
        val message = context.getString(R.string.err_ui_water_click)
        assertFalse(allTexts().toString(), message in allTexts())
        shipment().remove("formsGroupID")
        steps(activity, "click:${context.getString(R.string.share_forms_and_docs)};wait")
        StartProgram.waitUntil(30) { settle(); "POST /getInternationalForms 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /getInternationalForms 200" in Backend.calls)
        for (i in 0 until 200) {
            if (message in allTexts()) break
            Thread.sleep(100); settle()
        }
        assertTrue(allTexts().toString(), message in allTexts())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** From a country without alternate numbers (Mexico) no EATN is asked for; the label is still recovered for printing. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aShipmentFromACountryWithoutAlternateNumbersGetsNone() {
        val activity = openHome {
            ((Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456806" } as ObjectNode)
                .get("from") as ObjectNode).put("country", "MX")
        }
        openGetLabel(activity)
        assertTrue(on(HomeDestination.GetLabelUI::class))
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("POST /api/rest/MobileATN") })
        assertFalse(texts(activity).toString(), texts(activity).any { it.startsWith("EA999") })
        steps(activity, "click:${context.getString(R.string.quiet_zone_text)};wait")
        StartProgram.waitUntil(30) { settle(); "POST /recoverLabel 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /recoverLabel 200" in Backend.calls)
    }

    /** A label the service no longer finds (the shipment gone meanwhile) is not saved, and the screen shows the error banner. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLabelTheServiceCannotFindShowsTheError() {
        val activity = openHome()
        openGetLabel(activity)
        val message = context.getString(R.string.err_ui_water_click)
        assertFalse(allTexts().toString(), message in allTexts())
        Backend.data.withArray("shipments").removeAll { it.path("trackingNumber").asText() == "1Z999AA10123456806" }
        steps(activity, "click:${context.getString(R.string.quiet_zone_text)};wait")
        StartProgram.waitUntil(30) { settle(); "POST /recoverLabel 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /recoverLabel 200" in Backend.calls)
        assertFalse(File(context.filesDir, "1Z999AA10123456806").exists())
        // The app's error banner (the snackbar host's error texts), shown once the refusal is in.
        for (i in 0 until 200) {
            if (message in allTexts()) break
            Thread.sleep(100); settle()
        }
        assertTrue(allTexts().toString(), message in allTexts())
    }

    /** The texts of all the app's windows. */
    private fun allTexts(): List<String> = StartProgram.screenTexts()

    /** Her shipment to Sam, only labelled, is voided from its "From me" menu: the service voids it and it leaves the list. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLabelledShipmentIsVoidedFromHome() {
        val activity = openHome()
        steps(activity, "click:${context.getString(R.string.home_bottom_nav_fromme)};wait")
        StartProgram.waitUntil(30) { settle(); "Sam Rivera" in texts(activity) }
        assertTrue("Sam Rivera" in texts(activity))
        steps(activity, "click:${context.getString(R.string.more_options)} ${context.getString(R.string.more_options_for)} 1Z999AA10123456806;wait")
        clickInAnyWindow(context.getString(R.string.cancel_shipment))
        // Asked first; "yes" voids it.
        clickInAnyWindow(context.getString(R.string.yes))
        steps(activity, "wait")
        StartProgram.waitUntil(30) { settle(); "DELETE /cancelVoidShipment/1Z999AA10123456806 200" in Backend.calls && "Sam Rivera" !in texts(activity) }
        assertTrue(Backend.calls.toString(), "DELETE /cancelVoidShipment/1Z999AA10123456806 200" in Backend.calls)
        assertTrue(Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456806" }.path("voided").asBoolean())
        assertTrue(texts(activity).toString(), "Sam Rivera" !in texts(activity))
    }

    /** Home's ship tab shows its three option rows, plain text that a tap does not take (the code gives them no action). */
    @Test
    fun theShipTabShowsItsOptionRowsAsPlainText() {
        val activity = openHome()
        steps(activity, "click:${context.getString(NavTab.ShipTab.titleRes)};wait")
        val rows = listOf(R.string.first_option_row_quick_link_text, R.string.second_option_row_quick_link_text_2,
            R.string.third_option_row_quick_link_text_3).map { context.getString(it) }
        assertTrue(allTexts().toString(), allTexts().containsAll(rows))
        rows.forEach { assertFalse(it, takesTaps(it)) }
    }

    /** The set-text fields of the app's windows, in the order they are composed. */
    private fun textFields(): List<SemanticsNode> {
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
        return StartProgram.windows().mapNotNull { StartProgram.composeRoot(it) }.flatMap { tree(it) }
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }
    }

    /** The package details' fields (length, width, height, weight), after the ship-to address field. */
    private fun packageFields(): List<SemanticsNode> = textFields().drop(1)

    /** Types [value] into the package details' field [index]: 0 length, 1 width, 2 height, 3 weight (their order). */
    private fun enter(index: Int, value: String) {
        packageFields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /**
     * Done on the weight's keyboard asks for the package's rates. The replacement answers once the form has drawn
     * their loading state, as a device draws a frame before a network answers (the service list, drawn again only
     * after it, kept the estimate's prices when both came between two frames of the test).
     */
    private fun askForRates() = synchronized(Backend) {
        packageFields()[3].config[SemanticsActions.OnImeAction].action!!.invoke()
        repeat(5) { Snapshot.sendApplyNotifications(); ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100)) }
    }

    /** Her home's launch pad: "View all" quick actions, "Ship a package", which opens a shipment's details. */
    private fun openShipment(prepare: () -> Unit = {}): Activity {
        val activity = openHome {
            // Her own address, in her address book beside her father's.
            (Backend.data.withArray("addressBook")).addObject().put("userId", "alice").put("AddressID", "ab-9").put("Name", "Alice Moore")
                .also { it.putObject("PhysicalAddress").put("AddressLine1", "400 Pine St").put("City", "Seattle").put("StateProvince", "WA")
                    .put("PostalCode", "98101").put("Country", "US") }
                .putObject("Phone").put("Number", "2065550100")
            prepare()
        }
        steps(activity, "click:${context.getString(NavTab.HomeTab.labelRes)};wait")
        clickInAnyWindow(context.getString(R.string.view_all))
        clickInAnyWindow(context.getString(R.string.quick_action_ship_a_package))
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.ShipPackageUI::class) })
        return activity
    }

    /** Picks [name] from her address book, opened by the contacts icon [icon] beside the ship-from or ship-to field. */
    private fun pickFromAddressBook(icon: String, name: String) {
        clickInAnyWindow(icon)
        assertTrue(StartProgram.waitUntil(30) { settle(); name in allTexts() })
        clickInAnyWindow(name)
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.ShipPackageUI::class) })
    }

    private val shipFromIcon get() = context.getString(2131825762) + " " + context.getString(2131820880)
    private val shipToIcon get() = context.getString(2131825778) + " " + context.getString(2131820880)

    /** A shipment's package details: opened from the launch pad, from her own address to her father's (both from her address book). */
    private fun openPackageDetails(prepare: () -> Unit = {}): Activity {
        val activity = openShipment(prepare)
        pickFromAddressBook(shipFromIcon, "Alice Moore")
        pickFromAddressBook(shipToIcon, "Bob Walker")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); packageFields().size == 4 })
        return activity
    }

    /** Her own address picked as the ship-from, then cleared by the field's clear icon: the field stays empty. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPickedShipFromAddressStaysClearedOnceCleared() {
        openShipment()
        fun fields() = StartProgram.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        pickFromAddressBook(shipFromIcon, "Alice Moore")
        assertTrue(fields().toString(), StartProgram.waitUntil(30) { settle(); fields().any { it.startsWith("Alice Moore") } })
        clickInAnyWindow(context.getString(R.string.clear_button_description))
        repeat(5) { settle() }
        assertFalse(fields().toString(), fields().any { it.startsWith("Alice Moore") })
    }

    /**
     * A shipment from her own address (Seattle) to her father's (Atlanta), both picked from her address book by
     * the fields' contacts icons: its 10 x 10 x 10 in, 5 lb package is rated (8 lb by its size, the farthest zone)
     * and the services show with their prices, as the replacement computes them from the package and addresses.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPackageWithBothAddressesIsRatedAndShowsTheServicesWithTheirPrices() {
        val activity = openShipment()
        // Until both addresses are in, there is no package to enter.
        assertTrue(textFields().size <= 1)
        pickFromAddressBook(shipFromIcon, "Alice Moore")
        assertTrue(textFields().size <= 1)
        pickFromAddressBook(shipToIcon, "Bob Walker")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); packageFields().size == 4 })
        assertTrue(textFields()[0].config.getOrNull(SemanticsProperties.EditableText)?.text.toString().startsWith("Bob Walker - 12 Peachtree St NE"))
        listOf("10", "10", "10", "5").forEachIndexed { i, value -> enter(i, value) }
        askForRates()
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); "$86.47" in allTexts() })
        val texts = allTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ground", "$24.29", "Two-Day", "$50.32", "Next-Day", "$86.47")))
        // The quote asked for before the package was entered was answered too (an estimate), none refused.
        assertTrue(Backend.calls.toString(), Backend.calls.count { it == "POST /api/molws/v2/shipment/rating 200" } >= 2 &&
            Backend.calls.none { it.startsWith("POST /api/molws/v2/shipment/rating 4") })
    }

    /**
     * A shipment is entered from the launch pad's quick actions: its package details take a box at the volume
     * limit (12 x 12 x 12 in), which needs no weight; grown past it (13 in long) with no weight, they give the
     * code's message asking for one; a weight entered takes it away.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPackageEnteredWithoutItsWeightGivesTheCodesMessage() {
        openPackageDetails()
        val message = context.getString(R.string.help_text_text_help_text)
        assertFalse(allTexts().toString(), message in allTexts())
        listOf("12", "12", "12").forEachIndexed { i, size -> enter(i, size) }
        assertFalse(allTexts().toString(), message in allTexts())
        enter(0, "13")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); message in allTexts() })
        enter(3, "5")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); message !in allTexts() })
    }

    /** A package weighing more than the limit (150 lb) gives the code's message; at the limit it goes. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aWeightAboveTheLimitGivesTheCodesMessage() {
        openPackageDetails()
        val message = context.getString(R.string.help_text_text_description)
        listOf("10", "10", "10", "151").forEachIndexed { i, value -> enter(i, value) }
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); message in allTexts() })
        assertFalse(allTexts().toString(), context.getString(R.string.help_text_text_help_text) in allTexts())
        enter(3, "150")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); message !in allTexts() })
    }

    /**
     * The package details' estimate link opens all box sizes (the recents and presets tab first, its fixed sizes
     * below); the extra small box chosen (8 x 6 x 2 in) comes back to the package form as its size.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aBoxChosenFromAllBoxSizesComesBackToThePackageForm() {
        openPackageDetails()
        clickInAnyWindow(context.getString(R.string.get_quote_delay))
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.AllBoxSizesScreen::class) })
        val extraSmall = context.getString(2131823063) + " " + context.getString(2131823062)
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); extraSmall in allTexts() })
        clickInAnyWindow(extraSmall)
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.ShipPackageUI::class) })
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) {
            settle(); packageFields().take(3).map { it.config.getOrNull(SemanticsProperties.EditableText)?.text } == listOf("8", "6", "2")
        })
    }

    /**
     * A preset she saved (a shoe box, 14 x 10 x 5 in) is offered again on the package details' box wheel, right
     * after the custom size; chosen, it fills the package's size. Dana's preset is not offered to her.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSavedPresetIsOfferedAgainOnThePackageForm() {
        openPackageDetails {
            val presets = (Backend.data.get("ship") as ObjectNode).withArray("presets")
            presets.addObject().put("docId", "CustomPackageType-1").put("userId", "alice").put("customName", "Shoe box")
                .put("lengthQuantity", 14).put("widthQuantity", 10).put("heightQuantity", 5).put("unitOfMeasure", "IN")
            presets.addObject().put("docId", "CustomPackageType-2").put("userId", "dana").put("customName", "Dana's crate")
                .put("lengthQuantity", 20).put("widthQuantity", 20).put("heightQuantity", 20).put("unitOfMeasure", "IN")
        }
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); "Shoe box" in allTexts() })
        assertTrue(Backend.calls.toString(), "GET /getPackagePresets 200" in Backend.calls)
        assertTrue(allTexts().toString(), "14X10X5 IN" in allTexts() && "Dana's crate" !in allTexts())
        clickInAnyWindow("Shoe box")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) {
            settle(); packageFields().take(3).map { it.config.getOrNull(SemanticsProperties.EditableText)?.text } == listOf("14", "10", "5")
        })
    }

    /**
     * A preset saved from all box sizes: the recents and presets' header link opens a new preset, whose size
     * (14 x 10 x 5 in) and name are saved to her presets; back on the package form its box wheel offers it, and
     * chosen it fills the package's size. A preset without a name is not sent: the code's missing-input dialog
     * names the field.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPresetSavedFromAllBoxSizesIsOfferedOnThePackageForm() {
        val activity = openPackageDetails()
        clickInAnyWindow(context.getString(R.string.get_quote_delay))
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.AllBoxSizesScreen::class) })
        clickInAnyWindow(context.getString(2131820849))
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.AddPreset::class) })
        // The preset's length, width and height, then its name: the screen's last four fields.
        fun presetField(index: Int, value: String) {
            textFields().takeLast(4)[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            settle()
        }
        listOf("14", "10", "5").forEachIndexed { i, value -> presetField(i, value) }
        clickInAnyWindow(context.getString(R.string.add_package))
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); context.getString(R.string.missing_input_title) in allTexts() })
        assertTrue(allTexts().toString(), context.getString(R.string.rent_preset_name) in allTexts())
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("POST /addNorneLin") })
        clickInAnyWindow(context.getString(android.R.string.ok))
        presetField(3, "Shoe box")
        clickInAnyWindow(context.getString(R.string.add_package))
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil(30) { settle(); "POST /addNorneLin 200" in Backend.calls })
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.AllBoxSizesScreen::class) })
        val saved = (Backend.data.get("ship") as ObjectNode).withArray("presets").last()
        assertEquals(listOf("alice", "Shoe box", "14", "10", "5"),
            listOf("userId", "customName", "lengthQuantity", "widthQuantity", "heightQuantity").map { saved.path(it).asText() })
        steps(activity, "back")
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.ShipPackageUI::class) })
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); "Shoe box" in allTexts() })
        clickInAnyWindow("Shoe box")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) {
            settle(); packageFields().take(3).map { it.config.getOrNull(SemanticsProperties.EditableText)?.text } == listOf("14", "10", "5")
        })
    }

    /**
     * Her shipper accounts (her payment methods of the account kind): the shipment's title names the default one;
     * tapped, it opens her account list. A closed account can't be picked; another one picked is confirmed (the
     * success banner) and the shipment's title names it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aShipperAccountIsSwitchedFromTheShipmentsAccountList() {
        openShipment {
            listOf(Triple("Walker Home", "A1B2C3", "01"), Triple("Walker Gifts", "D4E5F6", "01"), Triple("Walker Old", "G7H8J9", "02"))
                .forEachIndexed { i, (name, number, status) ->
                    Backend.data.withArray("payments").addObject().put("userId", "alice").put("key", "pm-20$i").put("@type", "UPSAcct")
                        .put("accountName", name).put("accountNumber", number).put("accountStatusCode", status).put("default", i == 0)
                }
        }
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); "Walker Home - A1B2C3" in allTexts() })
        clickInAnyWindow("Walker Home - A1B2C3")
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.SwitchValroRen::class) })
        assertTrue(allTexts().toString(), allTexts().containsAll(listOf("Walker Home", "Walker Gifts", "D4E5F6", "Walker Old")))
        // The closed account's row takes no taps.
        assertFalse(allTexts().toString(), takesTaps("Walker Old"))
        assertTrue(takesTaps("Walker Gifts"))
        clickInAnyWindow("Walker Gifts")
        // Confirmed by the app's success banner (its check icon).
        val success = context.getString(R.string.banner_icon_tag, context.getString(R.string.success_icon_label))
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
        assertTrue(StartProgram.waitUntil(30) {
            settle(); StartProgram.windows().mapNotNull { StartProgram.composeRoot(it) }.flatMap { tree(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == success }
        })
        assertTrue(StartProgram.waitUntil(30) { settle(); on(ShipDestination.ShipPackageUI::class) })
        assertTrue(allTexts().toString(), StartProgram.waitUntil(30) { settle(); "Walker Gifts - D4E5F6" in allTexts() })
    }

    /**
     * A rated shipment is paid with her saved card: the Ground service opens review and pay, which chooses her
     * default card; pay before the terms are accepted sends nothing, once they are the shipment is created, added
     * to her shipments, and its label-created page shows its label, whose print row saves the label's files.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aRatedShipmentIsPaidWithHerSavedCard() {
        val activity = openShipment()
        pickFromAddressBook(shipFromIcon, "Alice Moore")
        pickFromAddressBook(shipToIcon, "Bob Walker")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(45) { settle(); packageFields().size == 4 })
        listOf("10", "10", "10", "5").forEachIndexed { i, value -> enter(i, value) }
        askForRates()
        assertTrue(allTexts().toString(), StartProgram.waitUntil(45) { settle(); "$24.29" in allTexts() })
        clickInAnyWindow("Ground")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(45) { settle(); on(ShipDestination.ReviewAndPayScreen::class) && "VI \u2022\u2022\u2022\u2022 1111" in allTexts() })
        val shipments = Backend.data.withArray("shipments").size()
        val pay = context.getString(2131822070)
        clickInAnyWindow(pay)
        assertEquals(shipments, Backend.data.withArray("shipments").size())
        clickInAnyWindow(context.getString(2131820679) + "\n" + context.getString(2131820680))
        clickInAnyWindow(pay)
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil(45) { settle(); "POST /api/molws/v2/shipment/ship 200" in Backend.calls })
        // Created, its label is shown.
        assertTrue(StartProgram.waitUntil(45) { settle(); on(ShipDestination.LabelCreatedUI::class) })
        val created = Backend.data.withArray("shipments").last()
        assertEquals("Ground", created.path("service").asText())
        assertEquals("Bob Walker", created.path("to").path("name").asText())
        // Its label-created page shows the paid shipment's label (the alternate number the replacement made of its tracking
        // number) and the total she paid.
        val alternate = "EA" + created.path("trackingNumber").asText().removePrefix("1Z")
        assertTrue(allTexts().toString(), StartProgram.waitUntil(45) { settle(); alternate in allTexts() && "$24.29" in allTexts() })
        // Its print row saves the shipment's label and the page that prints it.
        val number = created.path("trackingNumber").asText()
        steps(activity, "click:${context.getString(R.string.quiet_zone_text)};wait")
        val page = File(File(context.filesDir, number), "$number.html")
        val label = File(File(context.filesDir, number), "label$number.png")
        assertTrue(StartProgram.waitUntil(45) { page.exists() && page.length() > 0 && label.exists() && label.length() > 0 })
        assertTrue(page.readText(), "TRACKING #: $number" in page.readText() && "Bob Walker" in page.readText())
    }
}
