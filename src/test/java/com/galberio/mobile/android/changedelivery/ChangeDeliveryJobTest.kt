package com.galberio.mobile.android.changedelivery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.NavDestination.Companion.hasRoute
import backend.Backend
import app.support.PreferenceRepository
import backend.ChangeDeliveryHandlers
import backend.SignInHandlers
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import bridge.NavControllerHolder
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import androidx.navigation.toRoute
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.oauth.domain.models.TokenData
import deliverydate.DeliveryDateViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Changing a package's delivery from its tracking details: alice's package 1Z999AA10123456784, due 2026-03-13. */
@RunWith(RobolectricTestRunner::class)
class ChangeDeliveryJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app and opens the tracking details of [trackingNumber] from the widget's track card. */
    private fun openDetails(trackingNumber: String): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tap = Intent(context, MainActivity::class.java)
            .putExtra("mellaTia", "fromTrackCard")
            .putExtra("fromTrackCardNumber", trackingNumber)
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        repeat(200) { if (Backend.calls.none { "/tracking/details/$trackingNumber " in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        return activity
    }

    private fun controller() = NavControllerHolder.navControllerRef?.get()!!

    /** Stores alice's token where the app's sign-in keeps it. */
    private fun signIn() {
        val token = TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)
        runBlocking { DataStoreManager(context).putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(token)) }
    }

    /** The change delivery options' "another day": the dates offered (the working days after the 13th, a Friday). */
    private fun openChangeDate(vararg offered: Pair<String, String>) {
        val dates = offered.map { (date, day) -> mapOf("date" to date, "dayOfWeekText" to day) }
        controller().navigate(WelviNixDestination.ChangeDeliveryDate(mailPieceId = NUMBER, deliveryDate = "2026-03-13",
            scheduledDeliveryDateList = jacksonObjectMapper().writeValueAsString(dates), featureName = "FD"))
        StartProgram.waitIdle()
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    @Test
    fun aReceiverMovesTheDeliveryToAnOfferedDay() {
        val activity = openOptions()
        // The details' options offer another day on the three working days after the 13th, a Friday.
        StartProgram.runSteps(activity, "click:${context.resources.getStringArray(R.array.change_delivery_options)[2]};wait")
        StartProgram.waitUntil(30) { texts(activity).containsAll(listOf("Monday 2026-03-16", "Tuesday 2026-03-17", "Wednesday 2026-03-18")) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Monday 2026-03-16", "Tuesday 2026-03-17", "Wednesday 2026-03-18")))
        StartProgram.runSteps(activity, "click:Tuesday 2026-03-17;click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { context.getString(R.string.change_delivery_submitted_successfully) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.change_delivery_submitted_successfully) in texts(activity))
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /rescheduleDelivery/$NUMBER/") && it.endsWith(" 200") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /rescheduleDelivery/$NUMBER/") && it.endsWith(" 200") })
        // Back on the details, the shipment's events show the change.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.done)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true)
        StartProgram.waitUntil(30) { texts(activity).any { "The receiver rescheduled the delivery to 2026-03-17" in it } }
        assertTrue(texts(activity).toString(), texts(activity).any { "The receiver rescheduled the delivery to 2026-03-17" in it })
    }

    @Test
    fun noDateChosenIsNotSent() {
        val activity = openDetails(NUMBER)
        signIn()
        openChangeDate("2026-03-16" to "Monday")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { DeliveryDateViewModel.DATE_NOT_OFFERED in texts(activity) }
        assertTrue(texts(activity).toString(), DeliveryDateViewModel.DATE_NOT_OFFERED in texts(activity))
        assertFalse(Backend.calls.toString(), Backend.calls.any { "rescheduleDelivery" in it })
    }

    @Test
    fun theCarrierRefusesADayItDoesNotOfferAndAnotherUsersChange() {
        val activity = openDetails(NUMBER)
        // Saturday is no working day: the service refuses it with its message.
        signIn()
        openChangeDate("2026-03-14" to "Saturday")
        StartProgram.runSteps(activity, "click:Saturday 2026-03-14;click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { texts(activity).any { it.startsWith("2026-03-14 is not one of the delivery dates offered") } }
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("2026-03-14 is not one of the delivery dates offered") })
        // Signed out, nobody is the receiver.
        runBlocking { DataStoreManager(context).removeKey("Oauth_preference_Known") }
        controller().popBackStack()
        openChangeDate("2026-03-16" to "Monday")
        StartProgram.runSteps(activity, "click:Monday 2026-03-16;click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { texts(activity).any { it.startsWith("Only the receiver of $NUMBER") } }
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("Only the receiver of $NUMBER") })
    }

    /** The change delivery options' "leave with a neighbour", for the package's delivery address. */
    private fun openLeaveWithNeighbour() {
        controller().navigate(WelviNixDestination.DravoVex(mailPieceId = NUMBER, requestStreetOne = "55 Glenlake Pkwy NE",
            city = "Atlanta", state = "GA", zipCode = "30328", country = "US"))
        StartProgram.waitIdle()
    }

    private fun neighbourSteps(name: String, address: String) =
        "type:${context.getString(R.string.full_name)}=$name;type:${context.getString(R.string.address_line_1)}=$address;" +
            "click:${context.getString(R.string.submit)};wait"

    @Test
    fun aReceiverLeavesThePackageWithANeighbour() {
        val activity = openDetails(NUMBER)
        signIn()
        openLeaveWithNeighbour()
        StartProgram.runSteps(activity, neighbourSteps("Maria Lopez", "57 Glenlake Pkwy NE"))
        StartProgram.waitUntil(30) { context.getString(R.string.change_delivery_submitted_successfully) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.change_delivery_submitted_successfully) in texts(activity))
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /dravoVex/$NUMBER") && it.endsWith(" 200") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /dravoVex/$NUMBER") && it.endsWith(" 200") })
        StartProgram.runSteps(activity, "click:${context.getString(R.string.done)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true)
        assertTrue(texts(activity).toString(),
            texts(activity).any { "leave the package with a neighbour: Maria Lopez, 57 Glenlake Pkwy NE" in it })
    }

    @Test
    fun aNeighbourWithoutAddressIsNotSentAndAnotherUsersRequestIsRefused() {
        val activity = openDetails(NUMBER)
        signIn()
        openLeaveWithNeighbour()
        StartProgram.runSteps(activity, neighbourSteps("Maria Lopez", " "))
        StartProgram.waitUntil(30) { context.getString(R.string.leave_with_neighbor_address_line1_error) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.leave_with_neighbor_address_line1_error) in texts(activity))
        assertFalse(Backend.calls.toString(), Backend.calls.any { "dravoVex" in it })
        // Signed out, nobody is the receiver: the carrier refuses, and the error snackbar shows over the form.
        runBlocking { DataStoreManager(context).removeKey("Oauth_preference_Known") }
        StartProgram.runSteps(activity, neighbourSteps("Maria Lopez", "57 Glenlake Pkwy NE"))
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /dravoVex/$NUMBER") && !it.endsWith(" 200") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /dravoVex/$NUMBER") && !it.endsWith(" 200") })
        StartProgram.waitUntil(30) { context.getString(R.string.err_ui_water_click) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.err_ui_water_click) in texts(activity))
        StartProgram.waitUntil(30) { context.getString(R.string.submit) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.submit) in texts(activity))
    }

    @Test
    fun aReceiverReturnsThePackageToItsSenderForAReasonOffered() {
        val activity = openOptions()
        // The details' options offer the return with the reasons the replacement gives.
        StartProgram.runSteps(activity, "click:${context.resources.getStringArray(R.array.change_delivery_options)[3]};wait")
        StartProgram.waitUntil(30) { texts(activity).containsAll(ChangeDeliveryHandlers.RETURN_REASONS.values) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(ChangeDeliveryHandlers.RETURN_REASONS.values))
        // No reason chosen: nothing is sent.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { context.getString(R.string.return_to_sender_submit_inquiry_error) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.return_to_sender_submit_inquiry_error) in texts(activity))
        assertFalse(Backend.calls.toString(), Backend.calls.any { "returnPackageToSender" in it })
        // A reason chosen goes on to the return's confirmation, which sends it once accepted.
        StartProgram.runSteps(activity, "click:Not ordered;click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ReturnToSenderConfirmation::class) == true }
        assertTrue(StartProgram.route(), controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ReturnToSenderConfirmation::class) == true)
        assertFalse(Backend.calls.toString(), Backend.calls.any { "returnPackageToSender" in it })
        StartProgram.runSteps(activity, "click:${context.getString(R.string.common_button_text_show_new_address_form)};wait")
        clickInDialog(context.getString(R.string.action_buttons_cancel_label))
        // Sent, the confirmation goes back to the options, and from there to the details, which show the return.
        StartProgram.waitUntil { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ChangeDeliveryKnown::class) == true }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /returnPackageToSender/$NUMBER") && it.endsWith(" 200") })
        StartProgram.runSteps(activity, "back;wait")
        StartProgram.waitUntil {
            controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true &&
                texts(activity).any { "return the package to the sender: Not ordered" in it }
        }
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true)
        StartProgram.waitUntil(30) { texts(activity).any { "return the package to the sender: Not ordered" in it } }
        assertTrue(texts(activity).toString(), texts(activity).any { "return the package to the sender: Not ordered" in it })
    }

    @Test
    fun aReceiverAsksForAnotherDeliveryToTheAddress() {
        val activity = openOptions()
        // The details' options offer another delivery to the package's address.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.redeliverToMyAddress)};wait")
        // No phone number: nothing is sent.
        StartProgram.runSteps(activity, "type:${context.getString(R.string.full_name)}=Alice Walker;click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { context.getString(R.string.change_date_phone_number_empty_error_message) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.change_date_phone_number_empty_error_message) in texts(activity))
        assertFalse(Backend.calls.toString(), Backend.calls.any { "redeliverToAddress" in it })
        StartProgram.runSteps(activity, "type:${context.getString(R.string.phone)}=4045550123;click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { context.getString(R.string.change_delivery_submitted_successfully) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.change_delivery_submitted_successfully) in texts(activity))
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /redeliverToAddress/$NUMBER") && it.endsWith(" 200") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /redeliverToAddress/$NUMBER") && it.endsWith(" 200") })
        StartProgram.runSteps(activity, "click:${context.getString(R.string.done)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true)
        StartProgram.waitUntil(30) { texts(activity).any { "another delivery to the address; contact: Alice Walker, 4045550123" in it } }
        assertTrue(texts(activity).toString(), texts(activity).any { "another delivery to the address; contact: Alice Walker, 4045550123" in it })
    }

    /** Clicks the node showing [text] in the dialog on top, which has a window of its own. */
    private fun clickInDialog(text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        var node: SemanticsNode? = all(StartProgram.composeRoot(window)!!).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: error("No '$text' in ${StartProgram.texts(window)}")
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }

    @Test
    fun aReturnIsSentOnlyOnceItsConfirmationIsAcceptedAndTrackingShowsIt() {
        val activity = openDetails(NUMBER)
        signIn()
        val request = ReturnToSenderRequest(reasonForReturn = "03", requestType = "RS", trackingNumber = NUMBER)
        controller().navigate(WelviNixDestination.ReturnToSenderConfirmation(returnToSenderRequestJson =
            jacksonObjectMapper().writeValueAsString(request), mailPieceId = NUMBER, streetOne = "55 Glenlake Pkwy NE", city = "ATLANTA"))
        StartProgram.waitIdle()
        // The return's address line, then the button that asks before sending; declined, nothing goes out.
        StartProgram.waitUntil(30) { "Atlanta" in texts(activity) }
        assertTrue(texts(activity).toString(), "Atlanta" in texts(activity))
        val send = context.getString(R.string.common_button_text_show_new_address_form)
        StartProgram.runSteps(activity, "click:$send;wait")
        clickInDialog(context.getString(R.string.common_content_description))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(Backend.calls.toString(), Backend.calls.any { "returnPackageToSender" in it })
        // Accepted, the return goes out, and the confirmation goes back to the details, which show it.
        StartProgram.runSteps(activity, "click:$send;wait")
        clickInDialog(context.getString(R.string.action_buttons_cancel_label))
        StartProgram.waitUntil {
            controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true &&
                texts(activity).any { "return the package to the sender: Arrived damaged" in it }
        }
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /returnPackageToSender/$NUMBER") && it.endsWith(" 200") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /returnPackageToSender/$NUMBER") && it.endsWith(" 200") })
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true)
        StartProgram.waitUntil(30) { texts(activity).any { "return the package to the sender: Arrived damaged" in it } }
        assertTrue(texts(activity).toString(), texts(activity).any { "return the package to the sender: Arrived damaged" in it })
    }

    @Test
    fun aShippersReturnShowsItsChargeAndTheShippersNoticeBeforeAsking() {
        val activity = openDetails(NUMBER)
        val request = ReturnToSenderRequest(reasonForReturn = "03", requestType = "RS", trackingNumber = NUMBER)
        controller().navigate(WelviNixDestination.ReturnToSenderConfirmation(returnToSenderRequestJson =
            jacksonObjectMapper().writeValueAsString(request), mailPieceId = NUMBER, streetOne = "55 GLENLAKE PKWY NE",
            city = "Atlanta", selectedChangeDeliveryType = ChangeDeliveryType.SHIPPER, comments = "12.50"))
        StartProgram.waitIdle()
        val texts = texts(activity)
        // A shipper sees the street first, the return's charge in its row and as the total, and the notice's shipper paragraphs.
        assertTrue(texts.toString(), "55 glenlake pkwy ne" in texts && texts.count { it == "\$12.50" } == 2)
        assertTrue(texts.toString(), listOf(R.string.checkout_footer_label_text, R.string.checkout_footer_label_text_checkout_footer,
            R.string.shipper_notice_text).joinToString("\n\n") { context.getString(it) } in texts)
    }

    @Test
    fun aReturnTheCarrierRefusesKeepsItsConfirmationWithTheCodesMessage() {
        val activity = openDetails(NUMBER)
        // Signed out, nobody is the receiver.
        val request = ReturnToSenderRequest(reasonForReturn = "03", requestType = "RS", trackingNumber = NUMBER)
        controller().navigate(WelviNixDestination.ReturnToSenderConfirmation(returnToSenderRequestJson =
            jacksonObjectMapper().writeValueAsString(request), mailPieceId = NUMBER, city = "Atlanta"))
        StartProgram.runSteps(activity, "wait;click:${context.getString(R.string.common_button_text_show_new_address_form)};wait")
        clickInDialog(context.getString(R.string.action_buttons_cancel_label))
        val message = context.getString(R.string.err_ui_water_click)
        StartProgram.waitUntil { message in texts(activity) }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /returnPackageToSender/$NUMBER") && !it.endsWith(" 200") })
        StartProgram.waitUntil(30) { message in texts(activity) }
        assertTrue(texts(activity).toString(), message in texts(activity))
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ReturnToSenderConfirmation::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ReturnToSenderConfirmation::class) == true)
    }

    /**
     * The change delivery options of the package's details, signed in before they load so that they show alice as its
     * receiver; the details are opened by the widget's track card, or by [link] handed to the running app.
     */
    private fun openOptions(link: Uri? = null): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        signIn()
        // The user data the sign-in stores with the token: the app takes alice for signed in.
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, Backend.issueToken("alice"))
        runBlocking {
            PreferenceRepository.saveUserDataPreference(DataStoreManager(context), UserDataPreference(
                loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice", upsUserID = login["UPSUserID"] as String))
        }
        if (link != null) runBlocking { DataStoreManager(context).putString("check_user_terms", "CHECKED") }
        val tap = if (link != null) Intent(Intent.ACTION_VIEW, link).setClass(context, MainActivity::class.java)
            else Intent(context, MainActivity::class.java).putExtra("mellaTia", "fromTrackCard").putExtra("fromTrackCardNumber", NUMBER)
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        StartProgram.waitUntil(30) { Backend.calls.any { "/tracking/details/$NUMBER " in it } && context.getString(R.string.change_delivery) in texts(activity) }
        StartProgram.runSteps(activity, "wait;click:${context.getString(R.string.change_delivery)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ChangeDeliveryKnown::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ChangeDeliveryKnown::class) == true)
        return activity
    }

    @Test
    fun theChangeDeliveryLinkOpensThePackageWhoseOptionsAreThoseTheCarrierOffers() {
        val activity = openOptions(Uri.parse("mobileapp://shipping.example/welvinix?tracknum=$NUMBER"))
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("GET /api/molws/v2/tracking/details/$NUMBER ") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("GET /api/molws/v2/tracking/details/$NUMBER ") })
        val offered = context.resources.getStringArray(R.array.change_delivery_options)
        StartProgram.waitUntil(30) { texts(activity).containsAll(listOf(context.getString(R.string.leave_with_neighbor), offered[3], offered[2])) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(context.getString(R.string.leave_with_neighbor), offered[3], offered[2])))
    }

    @Test
    fun aReceiverChoosesLeaveWithANeighbourFromTheDetailsOptions() {
        val activity = openOptions()
        // The options the carrier offers for the package, one row each.
        val offered = context.resources.getStringArray(R.array.change_delivery_options)
        StartProgram.waitUntil(30) { texts(activity).containsAll(listOf(offered[2], offered[3], context.getString(R.string.leave_with_neighbor))) }
        val rows = texts(activity).filter { it in listOf(offered[2], offered[3], context.getString(R.string.leave_with_neighbor)) }
        // The replacement lists another day first; the options show in the code's order: neighbour, return, another day.
        assertTrue(texts(activity).toString(), rows == listOf(context.getString(R.string.leave_with_neighbor), offered[3], offered[2]))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.leave_with_neighbor)};wait;" + neighbourSteps("Maria Lopez", "57 Glenlake Pkwy NE"))
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /dravoVex/$NUMBER") && it.endsWith(" 200") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /dravoVex/$NUMBER") && it.endsWith(" 200") })
        StartProgram.runSteps(activity, "click:${context.getString(R.string.done)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true)
        assertTrue(texts(activity).toString(),
            texts(activity).any { "leave the package with a neighbour: Maria Lopez, 57 Glenlake Pkwy NE" in it })
    }

    @Test
    fun anAddressToDeliverToWithoutStreetOrCityIsRefusedWithTheCodesMessages() {
        val activity = openOptions()
        StartProgram.runSteps(activity, "click:${context.resources.getStringArray(R.array.change_delivery_options)[0]};wait;type:${context.getString(R.string.full_name)}=Maria Lopez;" +
            "type:${context.getString(R.string.com_galberio_zip_code)}=30328;click:${context.getString(R.string.button_continue)};wait")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(
            context.getString(R.string.show_street_address_error_text_show_street_address_error), context.getString(R.string.common_city_error))))
        // The form stays, and nothing goes on to the checkout.
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.DeliverAnotherAddress::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.DeliverAnotherAddress::class) == true)
        // A street alone still lacks the city.
        StartProgram.runSteps(activity, "type:${context.getString(R.string.address_line_1)}=12 Peachtree St;" +
            "click:${context.getString(R.string.button_continue)};wait")
        assertFalse(texts(activity).toString(), context.getString(R.string.show_street_address_error_text_show_street_address_error) in texts(activity))
        StartProgram.waitUntil(30) { context.getString(R.string.common_city_error) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.common_city_error) in texts(activity))
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.DeliverAnotherAddress::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.DeliverAnotherAddress::class) == true)
    }

    @Test
    fun aPackageGoesToAnotherAddressPaidWithASavedCardAndTrackingShowsIt() {
        val activity = openOptions()
        // The details' options offer another address: its form, then the change's checkout (AA, 8.50 in data.json).
        StartProgram.runSteps(activity, "click:${context.resources.getStringArray(R.array.change_delivery_options)[0]};wait;" +
            "type:${context.getString(R.string.full_name)}=Maria Lopez;type:${context.getString(R.string.address_line_1)}=12 Peachtree St;" +
            "type:${context.getString(R.string.addressbook_form_city)}=Atlanta;type:${context.getString(R.string.addressbook_form_state)}=GA;" +
            "type:${context.getString(R.string.com_galberio_zip_code)}=30303;click:${context.getString(R.string.button_continue)};wait")
        StartProgram.waitUntil(30) { texts(activity).any { it.endsWith("************1111") } && texts(activity).any { it.endsWith("8.50") } }
        assertTrue(texts(activity).toString(), texts(activity).any { it.endsWith("8.50") })
        val card = texts(activity).first { it.endsWith("************1111") }
        StartProgram.runSteps(activity, "click:$card;click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /redirectIxneTra/$NUMBER") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /redirectIxneTra/$NUMBER") && it.endsWith(" 200") })
        StartProgram.waitUntil { context.getString(R.string.change_delivery_submitted_successfully) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.change_delivery_submitted_successfully) in texts(activity))
        // Back from the checkout, the form and the options, the details show the package going to the address entered.
        StartProgram.runSteps(activity, "back;wait;back;wait;back;wait")
        StartProgram.waitUntil(30) {
            controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true &&
                texts(activity).any { "deliver the package to 12 Peachtree St, Atlanta GA 30303" in it }
        }
        assertTrue(texts(activity).toString(), texts(activity).any { "deliver the package to 12 Peachtree St, Atlanta GA 30303" in it })
    }

    private companion object {
        const val NUMBER = "1Z999AA10123456784"
    }

    @Test
    fun aDeliveryWindowIsOfferedFromTheOptionsAndNoneChosenGivesTheCodesHint() {
        val activity = openOptions()
        // The details' options offer a delivery window, with the windows of the package's delivery day.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.change_delivery_window_title)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ChangeDeliveryWindow::class) == true }
        assertTrue(StartProgram.route(), controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ChangeDeliveryWindow::class) == true)
        StartProgram.waitUntil(30) { context.getString(R.string.change_delivery_window_heading) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.change_delivery_window_heading) in texts(activity))
        // One row a window (their times in the code's hidden format).
        StartProgram.waitUntil(30) { texts(activity).count { it.endsWith(" - ") } == ChangeDeliveryHandlers.WINDOWS.size }
        assertTrue(texts(activity).toString(), texts(activity).count { it.endsWith(" - ") } == ChangeDeliveryHandlers.WINDOWS.size)
        // No window chosen: the code's hint, and the picker stays.
        val hint = context.getString(R.string.CWD_hint_value)
        assertFalse(texts(activity).toString(), hint in texts(activity))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.change_delivery_window_primary_cta)};wait")
        StartProgram.waitUntil(30) { hint in texts(activity) }
        assertTrue(texts(activity).toString(), hint in texts(activity))
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ChangeDeliveryWindow::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ChangeDeliveryWindow::class) == true)
        assertFalse(Backend.calls.toString(), Backend.calls.any { "submitDeliveryWindow" in it })
    }

    @Test
    fun aChosenDeliveryWindowIsPaidWithASavedCardAndTrackingShowsIt() {
        val activity = openOptions()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.change_delivery_window_title)};wait")
        // The first window offered (its times in the code's hidden format), then Continue: the checkout of the
        // window's charge (CDW, 3.99 in data.json).
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        var row = all(StartProgram.composeRoot(activity.window.decorView)!!).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.endsWith(" - ") } == true }
        while (row!!.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        row.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.runSteps(activity, "wait;click:${context.getString(R.string.change_delivery_window_primary_cta)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.WelviNixPaymentCheckoutUI::class) == true }
        assertTrue(StartProgram.route(), controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.WelviNixPaymentCheckoutUI::class) == true)
        StartProgram.waitUntil(30) { texts(activity).any { it.endsWith("************1111") } }
        assertTrue(texts(activity).toString(), texts(activity).any { it.endsWith("************1111") })
        StartProgram.waitUntil(30) { texts(activity).any { it.endsWith("3.99") } }
        assertTrue(texts(activity).toString(), texts(activity).any { it.endsWith("3.99") })
        val card = texts(activity).first { it.endsWith("************1111") }
        StartProgram.runSteps(activity, "click:$card;click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /submitDeliveryWindow/$NUMBER") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /submitDeliveryWindow/$NUMBER") && it.endsWith(" 200") })
        StartProgram.waitUntil { context.getString(R.string.change_delivery_submitted_successfully) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.change_delivery_submitted_successfully) in texts(activity))
        // Back from the checkout, the window picker and the options, the details show the window chosen.
        StartProgram.runSteps(activity, "back;wait;back;wait;back;wait")
        val (start, end) = ChangeDeliveryHandlers.WINDOWS.first()
        StartProgram.waitUntil(30) {
            controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true &&
                texts(activity).any { "chose the delivery window $start-$end" in it }
        }
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true }
        assertTrue(StartProgram.route(), controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true)
        StartProgram.waitUntil(30) { texts(activity).any { "chose the delivery window $start-$end" in it } }
        assertTrue(texts(activity).toString(), texts(activity).any { "chose the delivery window $start-$end" in it })
    }

    @Test
    fun aPackageIsDeliveredToAChosenLocation() {
        val activity = openOptions()
        // "Deliver to a pickup location": the carrier's locations near the package's address (30328), nearest first.
        StartProgram.runSteps(activity, "click:${context.resources.getStringArray(R.array.change_delivery_options)[1]};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.FindALocation::class) == true }
        assertTrue(StartProgram.route(), controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.FindALocation::class) == true)
        StartProgram.waitUntil(30) { "Perimeter Pack & Ship" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Perimeter Pack & Ship")))
        // The chosen location's contact form: Continue without a phone number is refused with the code's message.
        StartProgram.runSteps(activity, "click:Perimeter Pack & Ship;click:${context.getString(R.string.change_delivery_select_location_button)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.AccessPoint::class) == true }
        assertTrue(StartProgram.route(), controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.AccessPoint::class) == true)
        StartProgram.waitUntil(30) { texts(activity).any { it.startsWith("1155 Mount Vernon Hwy") } }
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("1155 Mount Vernon Hwy") })
        StartProgram.runSteps(activity, "type:${context.getString(R.string.full_name)}=Alice Walker;click:${context.getString(R.string.button_continue)};wait")
        StartProgram.waitUntil(30) { context.getString(R.string.error_phone_invalid) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.error_phone_invalid) in texts(activity))
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.AccessPoint::class) == true }
        assertTrue(StartProgram.route(), controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.AccessPoint::class) == true)
        // With a phone number it goes on to the checkout of the pick-up at that location.
        clickInDialog(context.getString(R.string.ok))
        StartProgram.runSteps(activity, "wait;type:${context.getString(R.string.phone)}=4045550100;click:${context.getString(R.string.button_continue)};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.WelviNixPaymentCheckoutUI::class) == true }
        val entry = controller().currentBackStackEntry!!
        assertTrue(StartProgram.route(), entry.destination.hasRoute(WelviNixDestination.WelviNixPaymentCheckoutUI::class))
        val checkout = entry.toRoute<WelviNixDestination.WelviNixPaymentCheckoutUI>()
        assertTrue(checkout.toString(), checkout.locationId == "AP100" && checkout.trackingNumber == NUMBER && "Alice Walker" in checkout.requestData.orEmpty())
        // The checkout rates the change (nothing to pay for it in data.json) and sends it.
        StartProgram.waitUntil(30) { context.getString(R.string.submit) in texts(activity) }
        StartProgram.runSteps(activity, "click:${context.getString(R.string.submit)};wait")
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /submitUpsLocation/") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /submitUpsLocation/RETAIL") && it.endsWith(" 200") })
        StartProgram.waitUntil { context.getString(R.string.change_delivery_submitted_successfully) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.change_delivery_submitted_successfully) in texts(activity))
        // Back to the details, which show the package going to the location.
        StartProgram.runSteps(activity, "back;wait;back;wait;back;wait;back;wait")
        StartProgram.waitUntil(30) {
            controller().currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true &&
                texts(activity).any { "deliver the package to Perimeter Pack & Ship" in it }
        }
        StartProgram.waitUntil(30) { texts(activity).any { "deliver the package to Perimeter Pack & Ship" in it } }
        assertTrue(texts(activity).toString(), texts(activity).any { "deliver the package to Perimeter Pack & Ship" in it })
    }

    @Test
    fun aSearchThatBeginsWithABraceIsTakenAsTheWordsTyped() {
        val activity = openOptions()
        StartProgram.runSteps(activity, "click:${context.resources.getStringArray(R.array.change_delivery_options)[1]};wait")
        StartProgram.waitUntil(30) { "Perimeter Pack & Ship" in texts(activity) }
        assertTrue(texts(activity).toString(), "Perimeter Pack & Ship" in texts(activity))
        // Words typed that begin with a brace but are no address as JSON: searched for, on the same screen.
        val searches = Backend.calls.count { it.startsWith("POST /getUpsLocations ") }
        val search = context.getString(R.string.search)
        StartProgram.runSteps(activity, "type:$search={Main St;ime:$search;wait")
        StartProgram.waitUntil(30) { Backend.calls.count { it.startsWith("POST /getUpsLocations ") } > searches }
        assertTrue(Backend.calls.toString(), Backend.calls.count { it.startsWith("POST /getUpsLocations ") } > searches)
        assertTrue(StartProgram.route(), controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.FindALocation::class) == true)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val typed = all(StartProgram.composeRoot(activity.window.decorView)!!).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(typed.toString(), "{Main St" in typed)
    }

    @Test
    fun aShipmentOfAnUnknownReceiverOffersTheChangeOptionsWhichAskForAProfileFirst() {
        val activity = openDetails(NUMBER)
        // Signed out, the app does not know the receiver: the details' change delivery action offers an unknown receiver's options.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.change_delivery)};wait")
        val texts = StartProgram.texts(activity.window.decorView)
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ChangeDeliveryUnknown::class) == true }
        assertTrue(controller().currentBackStackEntry?.destination?.hasRoute(WelviNixDestination.ChangeDeliveryUnknown::class) == true)
        for (option in context.resources.getStringArray(R.array.change_delivery_options)) {
            assertTrue(texts.toString(), option in texts)
        }
        // Signed out, an option asks for a profile first, for this package.
        StartProgram.runSteps(activity, "click:${context.resources.getStringArray(R.array.change_delivery_options)[2]};wait")
        StartProgram.waitUntil(30) { controller().currentBackStackEntry?.destination?.hasRoute(LoginAndSignUpDestination.CreateProfileScreen::class) == true }
        val entry = controller().currentBackStackEntry!!
        assertTrue(StartProgram.route(), entry.destination.hasRoute(LoginAndSignUpDestination.CreateProfileScreen::class))
        assertTrue(entry.toRoute<LoginAndSignUpDestination.CreateProfileScreen>().let { it.trackingNumber == NUMBER && it.navigateFromInfoChangeDelivery == true })
    }
}
