package com.galberio.mobile.android

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ADLDestination
import com.galberio.mobile.android.navigation.destination.DalleNorDestination
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.preferences.dallenor.charges.data.model.VacationRedirectUAPCharge
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptions
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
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
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The delivery hold's jobs from MainActivity: a hold for chosen dates, its deliveries rescheduled
 * to a day after it, saved and shown on the preferences; a saved hold cancelled; a hold asked for
 * with its requester missing is not sent; a start in the past refused with the picker's message.
 */
@RunWith(RobolectricTestRunner::class)
class HoldJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val format = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    /** Launches the app with alice signed in as a member, as the sign-in leaves her. */
    private fun launchSignedIn(): Activity {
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
        return activity
    }

    /**
     * Opens the preferences, then the hold's home from their vacation row's Add, as the user does. The row leads to
     * the hold where the preferences follow the enrollment's subcategories (a device in a country that is not a
     * simple-enrolment one: the tests that start here run as en-rCA), and shows there when they offer it (016).
     */
    private fun openHoldHome(): Activity {
        val activity = launchSignedIn()
        membership().putArray("subcategories").addObject().put("subcategoryType", "016")
        navigate(PreferencesDestination.UserPreferencesScreen)
        val tag = context.getString(R.string.vacation_btn_text_tag) + "_" + context.getString(R.string.add_button_tag)
        StartProgram.waitUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitUntil { onRoute(DalleNorDestination.DalleNorHomeScreen::class) && context.getString(R.string.vacation_start_date_desc) in texts() }
        return activity
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun navigate(route: Any) {
        NavControllerHolder.navControllerRef!!.get()!!.navigate(route)
        repeat(10) { StartProgram.waitIdle() }
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun membership() = Backend.data.withArray("memberships").first { it.path("enrollmentNumber").asText() == ENROLLMENT } as ObjectNode

    /** The semantics nodes of every window of the app: the date picker and the dialogs open in windows of their own. */
    private fun nodes(): List<SemanticsNode> = StartProgram.nodes()

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Clicks what shows [text], in the topmost window that shows it. */
    private fun click(text: String) {
        var n: SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            ?: error("Nothing shows '$text'; texts: ${texts()}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { StartProgram.waitIdle() }
    }

    /** Types [value] into the field labelled [label], in the topmost window that has it. */
    private fun type(label: String, value: String) {
        fun labelled(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || n.children.any { labelled(it) }
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && labelled(it) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        StartProgram.waitIdle()
    }

    /** Picks [day] in the date picker that the date field labelled [field] opens (its typed form). */
    private fun pickDate(field: String, day: LocalDate) {
        click(field)
        typeDate(day)
        click(context.getString(R.string.confirm))
    }

    /**
     * Types [day] into the open date picker, month first; where the picker takes another order (its locale's, e.g.
     * YYYY-MM-DD), it says which when refused, and the day is typed again in that order.
     */
    private fun typeDate(day: LocalDate) {
        type("Date", day.format(DateTimeFormatter.ofPattern("MMddyyyy")))
        val refused = context.getString(context.resources.getIdentifier("m3c_date_input_invalid_for_pattern", "string", context.packageName), "")
        val pattern = texts().firstOrNull { it.startsWith(refused) }?.removePrefix(refused) ?: return
        type("Date", day.format(DateTimeFormatter.ofPattern(pattern.filter { it.isLetter() }.replace('Y', 'y').replace('D', 'd'))))
    }

    @Test
    @Config(qualifiers = "en-rCA")
    fun aHoldRescheduledToADayAfterItIsSavedAndShownOnThePreferences() {
        openHoldHome()
        assertTrue(onRoute(DalleNorDestination.DalleNorHomeScreen::class))
        val start = LocalDate.now().plusDays(7)
        val end = start.plusDays(3)
        type(context.getString(R.string.full_name), "Alice Walker")
        type(context.getString(R.string.phone_number_and_extension), "4045550100")
        pickDate(context.getString(R.string.vacation_start_date_desc), start)
        pickDate(context.getString(R.string.vacation_end_date_desc), end)
        click(context.getString(R.string.continue_label))
        StartProgram.waitUntil { onRoute(DalleNorDestination.DalleNorOptionsScreen::class) }
        assertTrue(Backend.calls.toString(), "GET /getDalleNorOptions 200" in Backend.calls)
        // The options: the deliveries redirected to a location, or rescheduled to a day after the hold.
        assertTrue(texts().toString(), onRoute(DalleNorDestination.DalleNorOptionsScreen::class))
        click(context.getString(R.string.wakanda_forever))
        assertTrue(texts().toString(), onRoute(DalleNorDestination.ReschedulePaymentScreen::class))
        // The days offered are the three working days after the hold, as the replacement computes them.
        val firstDay = generateSequence(end.plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek.value < 6 }
        StartProgram.waitUntil { texts().any { it.endsWith(firstDay.format(format)) } }
        val shown = texts().first { it.endsWith(firstDay.format(format)) }
        click(shown)
        click(context.getString(R.string.save))
        StartProgram.waitUntil { "POST /api/molws/v2/preference/delivery 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/molws/v2/preference/delivery 200" in Backend.calls)
        val hold = membership().path("vacationInformation")
        assertEquals(start.format(format), hold.path("startDate").asText())
        assertEquals(end.format(format), hold.path("endDate").asText())
        assertEquals(firstDay.format(format), hold.path("rescheduleDeliveryDate").asText())
        assertEquals("Alice Walker", hold.path("contactName").asText())
        // The save takes the user to the preferences, which show the hold in the vacation row.
        StartProgram.waitUntil { onRoute(PreferencesDestination.UserPreferencesScreen::class) && context.getString(R.string.profile_vacation_screen_title) in texts() }
        assertTrue(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        assertTrue(texts().toString(), context.getString(R.string.profile_vacation_screen_title) in texts())
    }

    @Test
    fun aChargedRescheduleIsPaidWithAStoredCard() {
        launchSignedIn()
        (Backend.data.path("enrollmentCharges").path("US") as ObjectNode).put("vacationReschedule", 5.0)
        navigate(PreferencesDestination.UserPreferencesScreen)
        // An enrollment with no expiration reads the reschedule's charge before its options.
        val address = jacksonObjectMapper().writeValueAsString(membership().path("deliveryAddress"))
        navigate(DalleNorDestination.DalleNorHomeScreen(address, "US", 253370782800000L))
        val start = LocalDate.now().plusDays(7)
        val end = start.plusDays(2)
        type(context.getString(R.string.full_name), "Alice Walker")
        type(context.getString(R.string.phone_number_and_extension), "4045550100")
        pickDate(context.getString(R.string.vacation_start_date_desc), start)
        pickDate(context.getString(R.string.vacation_end_date_desc), end)
        click(context.getString(R.string.continue_label))
        StartProgram.waitUntil { onRoute(DalleNorDestination.DalleNorOptionsScreen::class) }
        assertTrue(Backend.calls.toString(), "POST /getObbeDorCharges 200" in Backend.calls)
        assertTrue(texts().toString(), onRoute(DalleNorDestination.DalleNorOptionsScreen::class))
        click(context.getString(R.string.wakanda_forever))
        assertTrue(texts().toString(), onRoute(DalleNorDestination.ReschedulePaymentScreen::class))
        // The charge as the replacement computed it, and the user's stored cards to pay it with.
        StartProgram.waitUntil { "USD 5.00" in texts() }
        assertTrue(texts().toString(), "USD 5.00" in texts())
        val day = generateSequence(end.plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek.value < 6 }
        click(texts().first { it.endsWith(day.format(format)) })
        StartProgram.waitUntil { texts().any { it.startsWith("MC ") } }
        click(texts().first { it.startsWith("MC ") })
        click(context.getString(R.string.save))
        StartProgram.waitUntil { "POST /api/molws/v2/preference/delivery 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/molws/v2/preference/delivery 200" in Backend.calls)
        assertEquals(day.format(format), membership().path("vacationInformation").path("rescheduleDeliveryDate").asText())
    }

    @Test
    @Config(qualifiers = "en-rCA")
    fun aHoldRedirectedToANearbyLocationIsSaved() {
        openHoldHome()
        val start = LocalDate.now().plusDays(7)
        type(context.getString(R.string.full_name), "Alice Walker")
        type(context.getString(R.string.phone_number_and_extension), "4045550100")
        pickDate(context.getString(R.string.vacation_start_date_desc), start)
        pickDate(context.getString(R.string.vacation_end_date_desc), start.plusDays(2))
        click(context.getString(R.string.continue_label))
        // The redirect's card goes to the locations near the enrollment's address, as a hold's.
        StartProgram.waitUntil { context.getString(R.string.Bourbon) in texts() }
        click(context.getString(R.string.Bourbon))
        val deliverTo = context.getString(R.string.deliver_to_alt_location)
        StartProgram.waitUntil { onRoute(ADLDestination.JalviRixLocationListScreen::class) && texts().count { it == deliverTo } >= 2 }
        assertTrue(texts().toString(), onRoute(ADLDestination.JalviRixLocationListScreen::class))
        val choices = nodes().filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == deliverTo } == true }
        assertTrue(texts().toString(), choices.size > 1)
        var n: SemanticsNode? = choices[1]
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitUntil { onRoute(DalleNorDestination.DalleNorRedirectCheckoutScreen::class) && "Sandy Springs Market" in texts() }
        assertTrue(texts().toString(), onRoute(DalleNorDestination.DalleNorRedirectCheckoutScreen::class))
        assertTrue(texts().toString(), "Sandy Springs Market" in texts())
        click(context.getString(R.string.confirm))
        StartProgram.waitUntil { "POST /saveObbeDor 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /saveObbeDor 200" in Backend.calls)
        val hold = membership().path("vacationInformation")
        assertEquals("ZL", hold.path("deliveryOption").asText())
        assertEquals("AP200", hold.path("locationId").asText())
        assertEquals(start.format(format), hold.path("startDate").asText())
        StartProgram.waitUntil { onRoute(PreferencesDestination.UserPreferencesScreen::class) }
        assertTrue(StartProgram.route() + texts(), onRoute(PreferencesDestination.UserPreferencesScreen::class))
    }

    @Test
    fun aSavedHoldIsCancelled() {
        launchSignedIn()
        val start = LocalDate.now().plusDays(2).format(format)
        val end = LocalDate.now().plusDays(5).format(format)
        membership().putObject("vacationInformation").put("vacationNumber", "VH1234").put("startDate", start)
            .put("endDate", end).put("deliveryOption", "O6").put("contactName", "Alice Walker").put("contactPhone", "4045550100")
        navigate(PreferencesDestination.UserPreferencesScreen)
        StartProgram.waitUntil { context.getString(R.string.profile_vacation_screen_title) in texts() }
        assertTrue(texts().toString(), context.getString(R.string.profile_vacation_screen_title) in texts())
        // The saved hold, as the vacation row opens it for an enrollment on hold.
        val hold = jacksonObjectMapper().writeValueAsString(mapOf("startDate" to start, "endDate" to end,
            "vacationNumber" to "VH1234", "deliveryAddress" to membership().path("deliveryAddress")))
        navigate(DalleNorDestination.DalleNorRescheduleSavedScreen(Uri.encode(hold), jacksonObjectMapper().writeValueAsString(membership().path("vacationInformation"))))
        StartProgram.waitUntil { "$start - $end" in texts() }
        assertTrue(texts().toString(), "$start - $end" in texts())
        // Its edit goes back to the hold's home, for other dates; back returns to the saved hold.
        click(context.getString(R.string.common_icon))
        StartProgram.waitUntil { onRoute(DalleNorDestination.DalleNorHomeScreen::class) }
        assertTrue(onRoute(DalleNorDestination.DalleNorHomeScreen::class))
        NavControllerHolder.navControllerRef!!.get()!!.popBackStack()
        val cancel = context.getString(R.string.status_text_text_update_internet_details)
        StartProgram.waitUntil { cancel in texts() }
        click(cancel)
        StartProgram.waitUntil { context.getString(R.string.confirm) in texts() }
        click(context.getString(R.string.confirm))
        StartProgram.waitUntil { "DELETE /deleteObbeDor 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "DELETE /deleteObbeDor 200" in Backend.calls)
        assertFalse(membership().has("vacationInformation"))
        // The answer is shown and the user is back on the preferences, whose vacation row offers a new hold.
        val add = context.getString(R.string.add_a_vacation_hold_date)
        StartProgram.waitUntil { onRoute(PreferencesDestination.UserPreferencesScreen::class) && add in texts() }
        assertTrue(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        assertTrue(texts().toString(), add in texts())
    }

    @Test
    @Config(qualifiers = "en-rCA")
    fun aHoldWithoutItsRequesterIsNotAskedFor() {
        openHoldHome()
        val start = LocalDate.now().plusDays(7)
        pickDate(context.getString(R.string.vacation_start_date_desc), start)
        pickDate(context.getString(R.string.vacation_end_date_desc), start.plusDays(2))
        click(context.getString(R.string.continue_label))
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("GET /getDalleNorOptions") })
        assertTrue(onRoute(DalleNorDestination.DalleNorHomeScreen::class))
    }

    @Test
    @Config(qualifiers = "en-rCA")
    fun aStartInThePastIsRefusedWithItsMessage() {
        openHoldHome()
        val label = context.getString(R.string.vacation_start_date_desc)
        click(label)
        typeDate(LocalDate.now().minusDays(1))
        // The hold's selectable dates start tomorrow: the picker says a past day is not allowed.
        val notAllowed = context.getString(context.resources.getIdentifier("m3c_date_input_invalid_not_allowed", "string", context.packageName), "")
        assertTrue(texts().toString(), StartProgram.waitUntil { texts().any { it.startsWith(notAllowed) } })
        click(context.getString(R.string.confirm))
        // Confirmed anyway, the start stays unset.
        assertTrue(texts().toString(), label in texts())
        pickDate(label, LocalDate.now().plusDays(1))
        assertFalse(texts().toString(), label in texts())
    }

    @Test
    fun aChargedRescheduleOutsideTheCountriesThatOfferItIsNotAvailable() {
        launchSignedIn()
        val address = jacksonObjectMapper().treeToValue(membership().path("deliveryAddress"), DeliveryAddress::class.java)
            .copy(country = "GB")
        val data = DalleNorData(startDate = "x", endDate = "y", deliveryAddress = address,
            vacationRescheduleUAPCharge = VacationRedirectUAPCharge("4.00", "", "", "GBP", "0.00"),
            deliveryOptions = DalleNorOptions(deliveryOption = listOf("ZL", "O6")))
        navigate(DalleNorDestination.DalleNorOptionsScreen(Uri.encode(jacksonObjectMapper().writeValueAsString(data))))
        click(context.getString(R.string.wakanda_forever))
        // The code keeps a charged reschedule to US, CA and PR addresses: elsewhere it says so and stays.
        assertTrue(texts().toString(), context.getString(R.string.information_unavailable) in texts())
        assertTrue(onRoute(DalleNorDestination.DalleNorOptionsScreen::class))
    }

    companion object {
        const val ENROLLMENT = "MC40455501"
    }
}
