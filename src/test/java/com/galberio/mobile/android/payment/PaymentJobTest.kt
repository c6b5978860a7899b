package com.galberio.mobile.android.payment

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import app.login.session.SessionManager
import login.LoginViewModel
import app.nav.tabs.NavTab
import app.support.PreferenceRepository
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.resetWorkManager
import androidx.navigation.NavDestination.Companion.hasRoute
import org.robolectric.annotation.Config
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import app.compose.slots.getCardPaymentsJson
import app.di.AppComponent
import backend.Backend
import backend.SignInHandlers
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Alice's saved cards (the replacement's payments: a default Visa ending 1111 and a Mastercard ending 4444). */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PaymentJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(userId: String = "alice"): Activity {
        val activity = StartProgram.launchActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val token = TokenData(Backend.issueToken(userId), "Bearer", 3600, "", System.currentTimeMillis() / 1000)
        runBlocking { DataStoreManager(app).putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(token)) }
        return activity
    }

    /**
     * Opens the saved cards as a checkout's "change card" does (SavedCardsSelectLambda): the user's
     * payment methods read through the injector's payment-method service, their cards as JSON.
     */
    private fun openSavedCards(addCardFrom: Int = 0) {
        val methods = GlobalScope.async(Dispatchers.IO) { AppComponent().welviNixState.get()("US").first { it !is Resource.Loading } }
        while (!methods.isCompleted) StartProgram.waitIdle()
        val response = runBlocking { methods.await() }.data?.paymentMethodResponse
        NavControllerHolder.navControllerRef?.get()!!.navigate(Destination.SavedCards(getCardPaymentsJson(response), addCardFrom, "US"))
        StartProgram.waitIdle()
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /**
     * Types [text] into the field described by [description] as a keyboard does: a tap on the
     * field, then the text committed through the input connection (the card number field keeps no
     * text action of its own for the steps' "type:").
     */
    private fun typeWithKeyboard(activity: Activity, description: String, text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val node = all(StartProgram.composeRoot(activity.window.decorView)!!).first { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.replace('_', ' ').contains(description, ignoreCase = true) } == true
        }
        val center = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
            StartProgram.waitIdle()
        }
        fun composeView(v: View): View? = if (v is RootForTest) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeView(g.getChildAt(it)) } }
        val connection = composeView(activity.window.decorView)!!.onCreateInputConnection(EditorInfo())!!
        connection.commitText(text, 1)
        StartProgram.waitIdle()
    }

    /** The semantics nodes of every window of the app, topmost first: the card's options menu opens in a window of its own. */
    private fun nodes(): List<SemanticsNode> = StartProgram.nodes()

    /** Clicks the [nth] node that shows [text] as its text or description, in the topmost window that shows it. */
    private fun click(text: String, nth: Int = 0) {
        fun shows(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
        var n: SemanticsNode? = nodes().filter { shows(it) }.getOrNull(nth) ?: error("No '$text' #$nth")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }

    /**
     * The saved cards' options button of the Mastercard (the second row): its first tap selects the
     * row, the second opens its menu, whose "set as default" makes it the default; the list, read
     * again, shows it as the default.
     */
    @Test
    fun aCardMadeTheDefaultFromItsMenuShowsAsTheDefault() {
        val activity = launch()
        openSavedCards()
        val options = app.getString(R.string.more_options)
        click(options, nth = 1)
        click(options, nth = 1)
        click(app.getString(R.string.string_240sp))
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /makeDefaultBasicAccount") && it.endsWith(" 200") })
        val shown = texts(activity)
        val default = app.getString(R.string.saved_card_default_text)
        assertEquals(shown.toString(), default, shown.getOrNull(shown.indexOf("•••• 4444") + 1))
        assertEquals(shown.toString(), 1, shown.count { it == default })
    }

    /**
     * The Mastercard's menu offers its removal, asked to be confirmed: once confirmed, a payment
     * session is opened and the removal sent under its cookie; the list, read again, shows the card
     * no more.
     */
    @Test
    fun aCardRemovedFromItsMenuNoLongerShows() {
        val activity = launch()
        openSavedCards()
        val options = app.getString(R.string.more_options)
        click(options, nth = 1)
        click(options, nth = 1)
        click(app.getString(R.string.string_23sp))
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("POST /createPaymentMethod") })
        click(app.getString(R.string.common_remove_label))
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /initializePaymentSession") && it.endsWith(" 200") })
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /createPaymentMethod") && it.endsWith(" 200") })
        val shown = texts(activity)
        assertTrue(shown.toString(), "•••• 1111" in shown && "•••• 4444" !in shown)
    }

    @Test
    fun theSavedCardsOfTheUserShowWithTheDefaultOne() {
        val activity = launch()
        openSavedCards()
        val shown = texts(activity)
        assertTrue(shown.toString(), "•••• 1111" in shown && "•••• 4444" in shown)
        assertEquals(shown.toString(), 1, shown.count { it == app.getString(R.string.saved_card_default_text) })
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("GET /getPaymentMethods") && it.endsWith(" 200") })
    }

    /**
     * The saved cards' add row (a ship checkout's list) opens the card form; a card saved there with
     * no number, then with a number of the wrong length for its card type, is refused by the form's
     * check with its card-number messages, and nothing is sent to the payment service.
     */
    @Test
    fun theAddRowOpensTheCardFormWhichRefusesACardNumberItsCheckFails() {
        val activity = launch()
        openSavedCards(addCardFrom = 2)
        StartProgram.runSteps(activity, "click:${app.getString(R.string.card_list_footer_text)};wait")
        assertTrue(StartProgram.route().toString(), StartProgram.route().orEmpty().contains("AddEditCardUIScreen"))
        val blankNumber = app.getString(R.string.card_number_field_text_card_number_field)
        assertTrue(texts(activity).toString(), blankNumber !in texts(activity))
        val save = "click:${app.getString(R.string.remove_card_alert_dialog_button_description)};wait"
        StartProgram.runSteps(activity, "type:${app.getString(R.string.expiry_and_security_row_expiry_date_tag)}=1230;" +
            "type:${app.getString(R.string.expiry_and_security_row_security_code_tag)}=123;$save")
        assertTrue(texts(activity).toString(), blankNumber in texts(activity))
        // A Visa number two digits short.
        typeWithKeyboard(activity, app.getString(R.string.card_number_field_card_number_tag), "40128888888818")
        StartProgram.runSteps(activity, save, print = true)
        assertTrue(texts(activity).toString(), blankNumber !in texts(activity))
        // The field's label, then the message for a number of the wrong length (the same text).
        assertEquals(texts(activity).toString(), 2, texts(activity).count { it == app.getString(R.string.card_number_field_text_2) })
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("POST /createPaymentMethod") || it.startsWith("POST /initializePaymentSession") })
    }

    /** The card form's bar shows its subtitle under the title and keeps its back icon. */
    @Test
    fun theCardFormsBarShowsItsSubtitle() {
        val activity = launch()
        openSavedCards(addCardFrom = 2)
        StartProgram.runSteps(activity, "click:${app.getString(R.string.card_list_footer_text)};wait")
        val shown = texts(activity)
        assertTrue(shown.toString(), app.getString(R.string.saved_card_item_text_saved_card_item) in shown)
        assertTrue(shown.toString(), app.getString(R.string.common_navigation_icon_test_tag) !in shown)
    }

    /**
     * Dana (an enrolled user of the replacement, with no saved card) signs in and adds a card as the
     * profile's payment options open the card form (navigateToEditCard: mode 4, an empty card). The
     * form takes her enrollment's delivery address as the billing address; the card typed in is
     * stored under a payment session, the form closes, and the saved cards show it.
     */
    @Test
    fun aCardTypedInWithItsBillingAddressIsSavedAndShowsInTheSavedCards() {
        val activity = launch("dana")
        val navController = NavControllerHolder.navControllerRef!!.get()!!
        navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
        StartProgram.waitIdle()
        StartProgram.runSteps(activity, "type:${app.getString(2131826767)}=dana;type:${app.getString(2131826753)}=Parcel#2026;" +
            "click:${app.getString(2131823788)};wait")
        repeat(200) { if (StartProgram.route().orEmpty().contains("CreateProfileScreen")) { Thread.sleep(100); StartProgram.waitIdle() } }
        openSavedCards()
        navController.navigate(Destination.AddEditCardUIScreen(jacksonObjectMapper().writeValueAsString(SavedCardModel()), 4, "US", false))
        StartProgram.waitUntil(30) { "Dana Reyes" in texts(activity) && texts(activity).any { it.startsWith("400 Perimeter Center Ter") } }
        assertTrue(texts(activity).toString(), "Dana Reyes" in texts(activity) && texts(activity).any { it.startsWith("400 Perimeter Center Ter") })
        StartProgram.runSteps(activity, "type:${app.getString(R.string.expiry_and_security_row_expiry_date_tag)}=1230;" +
            "type:${app.getString(R.string.expiry_and_security_row_security_code_tag)}=123")
        typeWithKeyboard(activity, app.getString(R.string.card_number_field_card_number_tag), "4012888888881881")
        StartProgram.runSteps(activity, "click:${app.getString(R.string.remove_card_alert_dialog_button_description)};wait")
        repeat(200) { if (StartProgram.route().orEmpty().contains("AddEditCardUIScreen")) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /createPaymentMethod") && it.endsWith(" 200") })
        assertTrue(StartProgram.route().toString(), StartProgram.route().orEmpty().contains("SavedCards"))
        openSavedCards()
        assertTrue(texts(activity).toString(), "•••• 1881" in texts(activity))
    }

    /**
     * Dana types a Visa number of the right length whose check digit fails: the form's own check
     * (length and prefix, no check digit) lets it through, the payment service refuses it with its
     * code, and the form stays open with the app's error snackbar; no card is added. The snackbar
     * waits behind her sign-in's success snackbar, which the host times out in real time.
     */
    @Test
    fun aCardTheServiceRefusesShowsTheErrorOnTheFormAndIsNotAdded() {
        val activity = launch("dana")
        val navController = NavControllerHolder.navControllerRef!!.get()!!
        navController.navigate(LoginAndSignUpDestination.CreateProfileScreen())
        StartProgram.waitIdle()
        StartProgram.runSteps(activity, "type:${app.getString(2131826767)}=dana;type:${app.getString(2131826753)}=Parcel#2026;" +
            "click:${app.getString(2131823788)};wait")
        repeat(200) { if (StartProgram.route().orEmpty().contains("CreateProfileScreen")) { Thread.sleep(100); StartProgram.waitIdle() } }
        openSavedCards()
        navController.navigate(Destination.AddEditCardUIScreen(jacksonObjectMapper().writeValueAsString(SavedCardModel()), 4, "US", false))
        StartProgram.waitIdle()
        StartProgram.runSteps(activity, "type:${app.getString(R.string.expiry_and_security_row_expiry_date_tag)}=1230;" +
            "type:${app.getString(R.string.expiry_and_security_row_security_code_tag)}=123")
        typeWithKeyboard(activity, app.getString(R.string.card_number_field_card_number_tag), "4111111111111112")
        StartProgram.runSteps(activity, "click:${app.getString(R.string.remove_card_alert_dialog_button_description)};wait")
        val refused = app.getString(R.string.err_ui_water_click)
        repeat(200) { if (refused !in texts(activity)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /createPaymentMethod") })
        assertTrue(texts(activity).toString(), refused in texts(activity))
        assertTrue(StartProgram.route().toString(), StartProgram.route().orEmpty().contains("AddEditCardUIScreen"))
        openSavedCards()
        assertTrue(texts(activity).toString(), texts(activity).none { it.startsWith("•••• ") })
    }

    /**
     * Alice has no enrollment, so the form offers no billing address: a card complete otherwise is
     * not sent (the form's check wants an address line), and the form stays open.
     */
    @Test
    fun aCardWithoutABillingAddressIsNotSent() {
        val activity = launch()
        openSavedCards()
        NavControllerHolder.navControllerRef!!.get()!!.navigate(Destination.AddEditCardUIScreen(jacksonObjectMapper().writeValueAsString(SavedCardModel()), 4, "US", false))
        StartProgram.waitIdle()
        StartProgram.runSteps(activity, "type:${app.getString(R.string.expiry_and_security_row_expiry_date_tag)}=1230;" +
            "type:${app.getString(R.string.expiry_and_security_row_security_code_tag)}=123")
        typeWithKeyboard(activity, app.getString(R.string.card_number_field_card_number_tag), "4012888888881881")
        StartProgram.runSteps(activity, "click:${app.getString(R.string.remove_card_alert_dialog_button_description)};wait")
        assertTrue(StartProgram.route().toString(), StartProgram.route().orEmpty().contains("AddEditCardUIScreen"))
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("POST /createPaymentMethod") || it.startsWith("POST /initializePaymentSession") })
    }

    /**
     * Alice, signed in with her profile's name, opens the card form (no enrollment, so no billing
     * address listed) and its add row: the billing address form (BillingAddressUI) opens on her
     * country's template; [fill] types into it and its continue is pressed.
     */
    private fun enterBillingAddress(fill: (Activity) -> Unit): Activity {
        val activity = openHome("alice") {
            runBlocking { PreferenceRepository.saveUserDataPreference(DataStoreManager(app),
                UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice", profileName = "Alice Walker")) }
        }
        openSavedCards()
        NavControllerHolder.navControllerRef!!.get()!!.navigate(Destination.AddEditCardUIScreen(jacksonObjectMapper().writeValueAsString(SavedCardModel()), 4, "US", false))
        StartProgram.waitIdle()
        click(app.getString(ADD_BILLING_ADDRESS))
        StartProgram.waitUntil(30) { settle(); StartProgram.route().orEmpty().contains("BillingAddressUI") && app.getString(STREET_LABEL) in texts(activity) }
        fill(activity)
        // Her profile's name comes to the form from her stored preference after it opened (no row shows it).
        val form = ViewModelProvider(NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!)[LoginViewModel::class.java]
        StartProgram.waitUntil(30) { form.addressState.value.firstName.isNotEmpty() }
        click(app.getString(R.string.accessibility_expand_collapse))
        settle()
        return activity
    }

    /**
     * The billing address typed in (street, city, the state picked from the country's list, zip)
     * goes back to the card form, which lists it under her name; the card saved there is stored
     * with that billing address.
     */
    @Test
    fun aBillingAddressEnteredForACardShowsOnTheFormAndIsSavedWithTheCard() {
        val activity = enterBillingAddress { activity ->
            StartProgram.runSteps(activity, "type:${app.getString(STREET_LABEL)}=55 Glenlake Pkwy NE;" +
                "type:${app.getString(CITY_LABEL)}=Atlanta;type:${app.getString(ZIP_LABEL)}=30328")
            click(app.getString(STATE_LABEL) + "*")
            click("Georgia")
        }
        StartProgram.waitUntil(30) { settle(); StartProgram.route().orEmpty().contains("AddEditCardUIScreen") }
        assertTrue(texts(activity).toString(), "Alice Walker" in texts(activity) && "55 Glenlake Pkwy NE\nAtlanta, GA, 30328" in texts(activity))
        StartProgram.runSteps(activity, "type:${app.getString(R.string.expiry_and_security_row_expiry_date_tag)}=1230;" +
            "type:${app.getString(R.string.expiry_and_security_row_security_code_tag)}=123")
        typeWithKeyboard(activity, app.getString(R.string.card_number_field_card_number_tag), "4012888888881881")
        StartProgram.runSteps(activity, "click:${app.getString(R.string.remove_card_alert_dialog_button_description)};wait")
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /createPaymentMethod") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /createPaymentMethod") && it.endsWith(" 200") })
        val stored = Backend.data.path("payments").last { it.path("userId").asText() == "alice" }.path("billingAddress")
        assertEquals(listOf("Alice", "Walker", "55 Glenlake Pkwy NE", "Atlanta", "GA", "30328"),
            listOf("firstName", "lastName", "addressLine1", "city", "state", "postalCode").map { stored.path(it).asText() })
    }

    /** Continue with the city left empty: the form shows the city's required message and stays open; the card form gets nothing. */
    @Test
    fun aBillingAddressWithoutACityShowsTheRequiredMessageAndStaysOnTheForm() {
        val activity = enterBillingAddress { activity ->
            StartProgram.runSteps(activity, "type:${app.getString(STREET_LABEL)}=55 Glenlake Pkwy NE;type:${app.getString(ZIP_LABEL)}=30328")
            click(app.getString(STATE_LABEL) + "*")
            click("Georgia")
        }
        StartProgram.waitUntil(30) { settle(); app.getString(CITY_REQUIRED) in texts(activity) }
        assertTrue(StartProgram.route().toString(), StartProgram.route().orEmpty().contains("BillingAddressUI"))
        assertTrue(texts(activity).toString(), texts(activity).none { it.startsWith("55 Glenlake Pkwy NE\n") })
    }

    /**
     * Alice's membership renews by itself: its renewal date on her membership details opens the
     * auto-renewal screen, a checkout (PaymentCheckoutViewModel) whose start asks the replacement
     * for her payment GUID and for the digital wallets her country offers; the screen
     * shows the membership's expiration date.
     */
    @Test
    fun theAutoRenewalCheckoutStartsWithThePaymentGuidAndTheWallets() {
        val activity = launch()
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            PreferenceRepository.saveUserDataPreference(DataStoreManager(app), UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String))
        }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
        val renews = app.getString(R.string.membership_renews_on, "03/07/2027")
        repeat(200) { if (renews !in texts(activity)) { Thread.sleep(100); StartProgram.waitIdle() } }
        StartProgram.runSteps(activity, "click:$renews;wait")
        fun answered(call: String) = Backend.calls.any { it.startsWith(call) && it.endsWith(" 200") }
        repeat(200) { if (!answered("GET /getEWalletConfig") || !answered("GET /getPaymentGuid")) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(StartProgram.route().toString(), StartProgram.route().orEmpty().contains("MembershipAutoRenewalScreen"))
        assertTrue(Backend.calls.toString(), answered("GET /getPaymentGuid") && answered("GET /getEWalletConfig"))
        assertTrue(texts(activity).toString(), app.getString(R.string.auto_renew_text_4, "03/07/2027") in texts(activity))
    }

    /**
     * Starts the app as [userId] returns to it signed in (the agreement and consent accepted, What's
     * New seen) and idles until her home page is on the screen.
     */
    private fun openHome(userId: String, beforeStart: () -> Unit = {}): Activity {
        val store = DataStoreManager(app)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = userId))
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
            store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", "10.33")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, keepStoredState = true) {
            beforeStart()
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(Backend.issueToken(userId), "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
            }
        }
        repeat(200) {
            settle()
            if (Backend.calls.any { it.contains("/homepage/addresstoken") }) return activity.also { settle() }
            Thread.sleep(100)
        }
        return activity
    }

    /** Adds [numbers] to Dana's track history, as her home page's packages (her imports in the replacement's data). */
    private fun track(vararg numbers: String) {
        for (number in numbers) Backend.data.withArray("trackHistory").addObject().put("userId", "dana").put("trackingNumber", number)
    }

    /** Idles, handing the view models' state to the screen. */
    private fun settle() {
        repeat(3) {
            Snapshot.sendApplyNotifications()
            StartProgram.waitIdle()
        }
    }

    /**
     * Dana's home page carries two packages with import charges due: the launch pad's Payment Due
     * counts them and opens the balance due list, which shows each with its sender and the message
     * of its charges; a tapped one opens its tracking details.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theBalanceDueListShowsWhatTheUserOwes() {
        val activity = openHome("dana") { track("1Z999AA10123456837", "1Z999AA10123456846") }
        StartProgram.runSteps(activity, "click:${app.getString(NavTab.HomeTab.labelRes)};wait")
        // The launch pad shows the label over two lines.
        StartProgram.waitUntil(30) { settle(); app.getString(R.string.quick_action_payment_due) in texts(activity).map { it.replace('\n', ' ') } }
        click(app.getString(R.string.quick_action_payment_due))
        StartProgram.waitUntil(30) { settle(); NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry?.destination?.hasRoute(HomeDestination.BalanceDueList::class) == true && "Kyoto Ceramics" in texts(activity) }
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        assertTrue(StartProgram.route().toString(), nav.currentBackStackEntry?.destination?.hasRoute(HomeDestination.BalanceDueList::class) == true)
        val shown = texts(activity)
        assertTrue(shown.toString(), listOf("Maple Leaf Woolens", "1Z999AA10123456837", "Import charges of 23.40 USD are due before delivery. Pay now",
            "Kyoto Ceramics", "1Z999AA10123456846", "Duties and taxes of 61.15 USD are due. Pay now").all { it in shown })
        click("Kyoto Ceramics")
        assertTrue(StartProgram.route().toString(), StartProgram.route().orEmpty().contains("TrackingDetailsScreen"))
    }

    /**
     * With one package of hers owing charges in her history, the launch pad's
     * Payment Due opens that package's tracking details at once, without the list.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSinglePaymentDueOpensItsTrackingDetails() {
        val activity = openHome("dana") { track("1Z999AA10123456837") }
        StartProgram.runSteps(activity, "click:${app.getString(NavTab.HomeTab.labelRes)};wait")
        // The launch pad shows the label over two lines.
        StartProgram.waitUntil(30) { settle(); app.getString(R.string.quick_action_payment_due) in texts(activity).map { it.replace('\n', ' ') } }
        click(app.getString(R.string.quick_action_payment_due))
        StartProgram.waitUntil(30) { settle(); StartProgram.route().orEmpty().contains("TrackingDetailsScreen") }
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        assertTrue(StartProgram.route().toString(), StartProgram.route().orEmpty().contains("TrackingDetailsScreen"))
        assertEquals("1Z999AA10123456837", nav.currentBackStackEntry?.arguments?.getString("trackingNumber"))
        assertTrue(nav.previousBackStackEntry?.destination?.hasRoute(HomeDestination.BalanceDueList::class) != true)
    }

    /**
     * A package she tracks from home's field goes into her track history: back on home it shows,
     * and its charges bring the launch pad's Payment Due.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPackageTrackedFromHomeShowsOnHerHome() {
        val activity = openHome("dana")
        fun shown() = texts(activity).map { it.replace('\n', ' ') }
        StartProgram.runSteps(activity, "type:${app.getString(R.string.tracking_number_hint)}=1Z999AA10123456837;ime:1Z999AA10123456837;wait")
        StartProgram.waitUntil(30) { settle(); Backend.calls.contains("POST /updateTrackHistory 200") }
        StartProgram.runSteps(activity, "back;wait;click:${app.getString(NavTab.HomeTab.labelRes)};wait")
        StartProgram.waitUntil(30) { settle(); app.getString(R.string.quick_action_payment_due) in shown() }
        assertTrue(shown().toString(), app.getString(R.string.quick_action_payment_due) in shown())
        StartProgram.runSteps(activity, "click:${app.getString(NavTab.TrackTab.labelRes)};wait")
        StartProgram.waitUntil(30) { settle(); "Maple Leaf Woolens" in shown() }
        assertTrue(shown().toString(), "Maple Leaf Woolens" in shown() && "1Z999AA10123456837" in shown())
    }

    /** Alice's package carries notices that are not charges (an address to correct, a postal hand-off): she owes nothing. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun noticesThatAreNotChargesAreNoPaymentDue() {
        val activity = openHome("alice")
        StartProgram.runSteps(activity, "click:${app.getString(NavTab.HomeTab.labelRes)};wait")
        StartProgram.waitUntil(30) { settle(); app.getString(R.string.quick_action_help_and_support) in texts(activity).map { it.replace('\n', ' ') } }
        val shown = texts(activity).map { it.replace('\n', ' ') }
        assertTrue(shown.toString(), app.getString(R.string.quick_action_help_and_support) in shown)
        assertTrue(shown.toString(), app.getString(R.string.quick_action_payment_due) !in shown)
    }

    /**
     * Opens [userId]'s payment options as home's search offers them: the search intents (fetched on
     * the search's first visit) name "Manage payments", whose route opens the profile's payment options.
     */
    private fun openPaymentOptions(userId: String, beforeStart: () -> Unit = {}): Activity {
        val activity = openHome(userId, beforeStart)
        val search = app.getString(R.string.ooud_search)
        StartProgram.runSteps(activity, "click:$search")
        val work = WorkManager.getInstance(app)
        assertTrue(StartProgram.waitUntil(30) {
            settle()
            work.getWorkInfosForUniqueWork("search_intent_download_en_US").get().any { it.state == WorkInfo.State.SUCCEEDED }
        })
        StartProgram.runSteps(activity, "back")
        settle()
        StartProgram.runSteps(activity, "click:$search")
        StartProgram.runSteps(activity, "type:${app.getString(R.string.search_placeholder)}=manage payments;wait")
        assertTrue(StartProgram.waitUntil(30) { settle(); "Manage payments" in texts(activity) })
        click("Manage payments")
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        assertTrue(StartProgram.route().toString(), nav.currentBackStackEntry?.destination?.hasRoute(ProfileDestination.PaymentOptionsScreen::class) == true)
        return activity
    }

    /**
     * Alice's payment options list her saved cards read from the payment service; the Mastercard
     * made the default from its menu shows as the default there, the list read again.
     */
    @Test
    fun thePaymentOptionsFoundBySearchListTheSavedCardsAndMakeOneTheDefault() {
        val activity = openPaymentOptions("alice")
        assertTrue(texts(activity).toString(), StartProgram.waitUntil(30) { settle(); "•••• 4444" in texts(activity) })
        val default = app.getString(R.string.saved_card_default_text)
        var shown = texts(activity)
        assertTrue(shown.toString(), "•••• 1111" in shown && shown.getOrNull(shown.indexOf("•••• 1111") + 1) == default)
        val options = app.getString(R.string.more_options)
        click(options, nth = 1)
        click(options, nth = 1)
        click(app.getString(R.string.string_240sp))
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil(30) {
            settle(); texts(activity).let { it.getOrNull(it.indexOf("•••• 4444") + 1) == default }
        })
        shown = texts(activity)
        assertEquals(shown.toString(), 1, shown.count { it == default })
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /makeDefaultBasicAccount") && it.endsWith(" 200") })
    }

    /**
     * The payment options' add row opens the card form; the card saved there with a billing address
     * typed in shows in Alice's payment options when the form closes, the list read again.
     */
    @Test
    fun aCardAddedFromThePaymentOptionsShowsInThem() {
        val activity = openPaymentOptions("alice") {
            runBlocking { PreferenceRepository.saveUserDataPreference(DataStoreManager(app),
                UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice", profileName = "Alice Walker")) }
        }
        assertTrue(texts(activity).toString(), StartProgram.waitUntil(30) { settle(); "•••• 4444" in texts(activity) })
        StartProgram.runSteps(activity, "click:${app.getString(R.string.card_list_footer_text)};wait")
        assertTrue(StartProgram.route().toString(), StartProgram.route().orEmpty().contains("AddEditCardUIScreen"))
        click(app.getString(ADD_BILLING_ADDRESS))
        StartProgram.waitUntil(30) { settle(); StartProgram.route().orEmpty().contains("BillingAddressUI") && app.getString(STREET_LABEL) in texts(activity) }
        StartProgram.runSteps(activity, "type:${app.getString(STREET_LABEL)}=55 Glenlake Pkwy NE;" +
            "type:${app.getString(CITY_LABEL)}=Atlanta;type:${app.getString(ZIP_LABEL)}=30328")
        click(app.getString(STATE_LABEL) + "*")
        click("Georgia")
        click(app.getString(R.string.accessibility_expand_collapse))
        StartProgram.waitUntil(30) { settle(); StartProgram.route().orEmpty().contains("AddEditCardUIScreen") }
        StartProgram.runSteps(activity, "type:${app.getString(R.string.expiry_and_security_row_expiry_date_tag)}=1230;" +
            "type:${app.getString(R.string.expiry_and_security_row_security_code_tag)}=123")
        typeWithKeyboard(activity, app.getString(R.string.card_number_field_card_number_tag), "4012888888881881")
        StartProgram.runSteps(activity, "click:${app.getString(R.string.remove_card_alert_dialog_button_description)};wait")
        assertTrue(texts(activity).toString() + Backend.calls, StartProgram.waitUntil(30) { settle(); !StartProgram.route().orEmpty().contains("AddEditCardUIScreen") })
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /createPaymentMethod") && it.endsWith(" 200") })
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        assertTrue(StartProgram.route().toString(), nav.currentBackStackEntry?.destination?.hasRoute(ProfileDestination.PaymentOptionsScreen::class) == true)
        assertTrue(texts(activity).toString(), StartProgram.waitUntil(30) { settle(); "•••• 1881" in texts(activity) })
    }

    private companion object {
        /** The card form's add row, and the billing address form's labels and city message (the template's "city", "state", "zip_code"). */
        const val ADD_BILLING_ADDRESS = 2131820773
        const val STREET_LABEL = 2131820931
        const val CITY_LABEL = 2131821483
        const val STATE_LABEL = 2131826131
        const val ZIP_LABEL = 2131827097
        const val CITY_REQUIRED = 2131821473
    }
}
