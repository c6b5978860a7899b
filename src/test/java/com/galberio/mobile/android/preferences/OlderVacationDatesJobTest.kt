package com.galberio.mobile.android.preferences

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import android.widget.ListView
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.common.PaymentOptions
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLocationSelectionActivity
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.mychoice.preferences.vacation.EditVacationActivity
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.mychoice.preferences.vacation.dates.VacationDateSelectionActivity
import com.galberio.mobile.common.types.CalendarDatePickType
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.common.Address
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse
import com.galberio.mobile.webservices.enrollment.type.MCEVacationInformation
import com.galberio.mobile.webservices.security.UsernameToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import unnamed.CalendarDay

/**
 * The older vacation date picker, started as the vacation settings start it (the pick step and the
 * member's vacation information), handing the chosen start and end dates back; and the vacation
 * settings, started as the preferences summary starts them, saving a vacation through MCEnrollment
 * (at an access point, charged and paid with a saved card of the Profile service).
 */
@RunWith(RobolectricTestRunner::class)
class OlderVacationDatesJobTest {

    private val year = Calendar.getInstance().get(Calendar.YEAR) + 1

    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper() }

    @After
    fun signOut() = UsernameToken.setSessionToken("")

    /** Idles the main looper until the replacement has answered [calls] calls in all and is idle. */
    private fun settle(calls: Int) {
        val end = System.currentTimeMillis() + 30_000
        do {
            settle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end && !(Backend.idle() && Backend.calls.size >= calls))
        settle()
    }

    /** Taps the calendar's enabled cell showing that day of the month. */
    private fun tapDay(activity: Activity, day: Int) {
        fun cells(v: View): List<CheckedTextView> =
            if (v is ViewGroup) (0 until v.childCount).flatMap { cells(v.getChildAt(it)) } else listOfNotNull(v as? CheckedTextView)
        cells(activity.findViewById(R.id.vacation_date_selector)!!)
            .first { (it.tag as? CalendarDay)?.day == day && it.hasOnClickListeners() }.performClick()
        settle()
    }

    private fun submit(activity: Activity) {
        activity.findViewById<View>(R.id.btnSubmitDate)!!.performClick()
        settle()
    }

    @Test
    fun aVacationGetsItsStartAndEndDates() {
        Backend.start()
        AppValues.loggedIn = true
        val info = MCEVacationInformation().apply { vacationStartDate = "06/10/$year" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), VacationDateSelectionActivity::class.java)
            .putExtra("VACATION_DATE_TYPE", CalendarDatePickType.START).putExtra("VACATION_INFORMATION", info)
        val activity = Robolectric.buildActivity(VacationDateSelectionActivity::class.java, intent).setup().get()
        settle()
        val description = activity.findViewById<TextView>(R.id.vacation_date_desc)!!
        assertEquals(activity.getString(R.string.vacation_start_date_desc), description.text.toString())

        tapDay(activity, 12)
        submit(activity)
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.vacation_end_date_desc), description.text.toString())

        tapDay(activity, 20)
        submit(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("VACATION_INFORMATION") as MCEVacationInformation
        assertEquals("06/12/$year" to "06/20/$year", chosen.vacationStartDate to chosen.vacationEndDate)
    }

    @Test
    fun todayCannotBeTakenAsAVacationsStart() {
        Backend.start()
        AppValues.loggedIn = true
        val intent = Intent(ApplicationProvider.getApplicationContext(), VacationDateSelectionActivity::class.java)
            .putExtra("VACATION_DATE_TYPE", CalendarDatePickType.START).putExtra("VACATION_INFORMATION", MCEVacationInformation())
        val activity = Robolectric.buildActivity(VacationDateSelectionActivity::class.java, intent).setup().get()
        settle()
        // Today's cell is a disabled day: a tap on it chooses nothing, so the start step stays.
        fun cells(v: View): List<CheckedTextView> =
            if (v is ViewGroup) (0 until v.childCount).flatMap { cells(v.getChildAt(it)) } else listOfNotNull(v as? CheckedTextView)
        val now = Calendar.getInstance()
        cells(activity.findViewById(R.id.vacation_date_selector)!!).first {
            (it.tag as? CalendarDay)?.let { day -> day.day == now.get(Calendar.DAY_OF_MONTH) && day.month == now.get(Calendar.MONTH) } == true
        }.performClick()
        settle()
        submit(activity)
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.vacation_start_date_desc), activity.findViewById<TextView>(R.id.vacation_date_desc)!!.text.toString())
    }

    private fun alicesMembership() = Backend.data.path("memberships").first { it.path("userId").asText() == "alice" }

    /**
     * Signed in as alice, the vacation settings started as the preferences summary starts them,
     * with her basic membership held as the preferences screens hold it (and its vacation, if any).
     */
    private fun startSettings(vacation: MCEVacationInformation? = null): Activity {
        Backend.start()
        AppValues.loggedIn = true
        UsernameToken.setSessionToken(Backend.issueToken("alice"))
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val enrollment = MCEnrollmentResponse().apply {
            enrollmentInfo.enrollmentNumber = "MC40455501"; enrollmentInfo.enrollmentTypeCode = "01"
            enrollmentInfo.primaryContactInfo.firstName = "Alice"; enrollmentInfo.primaryContactInfo.lastName = "Walker"
            enrollmentInfo.deliveryAddress = Address().apply {
                addressLine1 = "55 Glenlake Pkwy NE"; city = "Atlanta"; stateProvince = "GA"; postalCode = "30328"; country = "US"
            }
            vacation?.let { enrollmentInfo.vacationInformation = it }
        }
        val controller = Robolectric.buildActivity(EditVacationActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), EditVacationActivity::class.java))
        controller.get().setEnrollmentResponse(enrollment)
        val activity = controller.setup().get()
        settle(1)
        return activity
    }

    /** The dates: the picker's own proposal (from tomorrow to the day after) taken as it stands; the options for them fetched. */
    private fun pickDates(activity: Activity) {
        activity.findViewById<TextView>(R.id.vacation_selected_dates)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(VacationDateSelectionActivity::class.java, pick.intent).setup().get()
        submit(picker)
        submit(picker)
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle(Backend.calls.size + 1)
    }

    @Test
    fun aVacationRescheduledAfterItsDatesIsSavedOnceItsContactPhoneIsGiven() {
        val activity = startSettings()
        pickDates(activity)
        activity.findViewById<View>(R.id.vacation_option_reschedule)!!.performClick()
        settle(Backend.calls.size + 1)
        // The second of the reschedule dates offered.
        val spinner = activity.findViewById<android.widget.Spinner>(R.id.vacation_reschedule_dates_spinner)!!
        assertEquals(3, spinner.adapter.count)
        spinner.setSelection(1)
        settle()

        // No phone on file: the save is refused with the code's messages.
        val phone = activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!
        activity.findViewById<View>(R.id.save_vacation_button)!!.performClick()
        settle()
        assertTrue(phone.hasError())
        assertEquals(activity.getString(R.string.toastError_cannotSubmit),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertTrue(alicesMembership().path("vacationInformation").isMissingNode)

        phone.setText("4045550100")
        activity.findViewById<View>(R.id.save_vacation_button)!!.performClick()
        settle(Backend.calls.size + 1)
        val saved = alicesMembership().path("vacationInformation")
        assertEquals(listOf("O6", "Alice Walker", "4045550100"),
            listOf("deliveryOption", "contactName", "contactPhone").map { saved.path(it).asText() })
        val dates = activity.findViewById<TextView>(R.id.vacation_selected_dates)!!.text.toString()
        assertTrue(dates, dates.contains(saved.path("endDate").asText().substring(0, 5)))
        val option = activity.findViewById<TextView>(R.id.vacation_selected_delivery_option)!!.text.toString()
        assertTrue(option, option.startsWith(activity.getString(R.string.delivery_option_reschecule)) &&
            option.endsWith(saved.path("rescheduleDeliveryDate").asText()))
    }

    @Test
    fun aVacationSentToAnAccessPointIsChargedAndSavedOnlyWithASavedCard() {
        val activity = startSettings()
        pickDates(activity)
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("4045550100")

        // The access point option: its charge (a basic member's) and her saved payment methods are
        // fetched, then the access point choice opens; its nearest point is handed back.
        activity.findViewById<View>(R.id.vacation_option_deliver_to_ups)!!.performClick()
        StartProgram.waitUntil(30) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val choice = shadowOf(activity).nextStartedActivityForResult
        assertEquals(292, choice.requestCode)
        val picker = Robolectric.buildActivity(AccessPointLocationSelectionActivity::class.java, choice.intent).setup().get()
        StartProgram.waitUntil(30) { picker.findViewById<ListView>(R.id.lstAccessPointLocations)?.adapter?.isEmpty == false }
        shadowOf(picker.findViewById<ListView>(R.id.lstAccessPointLocations)!!).performItemClick(0)
        settle()
        picker.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        shadowOf(activity).receiveResult(choice.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()

        // Without a payment method the save is refused and nothing is sent.
        val calls = Backend.calls.size
        activity.findViewById<View>(R.id.save_vacation_button)!!.performClick()
        settle()
        assertEquals(activity.getString(R.string.toastError_cannotSubmit),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertEquals(calls, Backend.calls.size)

        // Her saved cards are offered, the default one first; the Visa is chosen.
        activity.findViewById<View>(R.id.selectPaymentInfo)!!.performClick()
        settle()
        val cards = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.paymentList)!!
        val offered = (0 until cards.adapter.count).map { (cards.adapter.getItem(it) as PaymentOptions).creditCard.cardNumber }
        assertEquals(listOf("************1111", "************4444"), offered)
        shadowOf(cards).performItemClick(0)
        settle()
        assertTrue(activity.findViewById<TextView>(R.id.selectPaymentInfo)!!.text.startsWith("VISA"))

        activity.findViewById<View>(R.id.save_vacation_button)!!.performClick()
        settle(Backend.calls.size + 1)
        val saved = alicesMembership().path("vacationInformation")
        assertEquals(listOf("ZL", "AP100", "061111"), listOf("deliveryOption", "locationId", "paymentCardUsed").map { saved.path(it).asText() })
    }

    @Test
    fun aSavedVacationsOwnContactIsOffered() {
        val activity = startSettings(MCEVacationInformation().apply {
            vacationNumber = "V0610$year"; vacationStartDate = "06/10/$year"; vacationEndDate = "06/14/$year"
            deliveryOption = "O6"; rescheduleDeliveryDate = "06/15/$year"
            contactInfo.contactName = "Bob Walker"; contactInfo.contactPhone.number = "4045550199"
        })
        assertEquals(listOf("Bob Walker", "4045550199"), listOf(R.id.txtContactName, R.id.txtContactPhone)
            .map { activity.findViewById<ClearableEditText>(it)!!.text.toString() })
    }

    @Test
    fun aSavedVacationIsRemoved() {
        val year = Calendar.getInstance().get(Calendar.YEAR) + 1
        val held = MCEVacationInformation().apply {
            vacationNumber = "V0610$year"; vacationStartDate = "06/10/$year"; vacationEndDate = "06/14/$year"
            deliveryOption = "O6"; rescheduleDeliveryDate = "06/15/$year"
        }
        val activity = startSettings(held)
        // The replacement holds the same vacation, as saved before.
        (alicesMembership() as com.fasterxml.jackson.databind.node.ObjectNode).putObject("vacationInformation")
            .put("vacationNumber", held.vacationNumber).put("startDate", held.vacationStartDate).put("endDate", held.vacationEndDate)
            .put("deliveryOption", "O6").put("rescheduleDeliveryDate", held.rescheduleDeliveryDate)
        val dates = activity.findViewById<TextView>(R.id.vacation_selected_dates)!!
        assertTrue(dates.text.toString(), dates.text.contains("06/14/$year"))

        activity.findViewById<View>(R.id.remove_vacation_button)!!.performClick()
        settle(Backend.calls.size + 1)
        assertTrue(alicesMembership().path("vacationInformation").isMissingNode)
        assertEquals(activity.getString(R.string.select_vacation_dates), dates.text.toString())
    }
}
