package com.galberio.mobile.android.preferences

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.mychoice.preferences.vacation.dates.VacationDateSelectionActivity
import com.galberio.mobile.common.types.CalendarDatePickType
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.enrollment.type.MCEVacationInformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import unnamed.CalendarDay

/**
 * The older vacation date picker, started as the vacation settings start it (the pick step and the
 * member's vacation information), handing the chosen start and end dates back.
 */
@RunWith(RobolectricTestRunner::class)
class OlderVacationDatesJobTest {

    private val year = Calendar.getInstance().get(Calendar.YEAR) + 1

    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper() }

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
}
