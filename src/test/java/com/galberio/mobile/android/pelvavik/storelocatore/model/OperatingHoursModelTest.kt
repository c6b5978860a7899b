package com.galberio.mobile.android.pelvavik.storelocatore.model

import org.junit.Assert.assertEquals
import org.junit.Test

class OperatingHoursModelTest {
    @Test
    fun eachDayGetsItsHoursOneSectionALine() {
        val hours = OperatingHoursModel(standardHoursOfOperation = "Mon: 9:00am-5:00pm,6pm-8pm;Sun: Closed;Sat: ")
        assertEquals(
            listOf(
                StandardHoursOfOperation("Mon", "9:00am - 5:00pm,\n6pm - 8pm"),
                StandardHoursOfOperation("Sun", "Closed"),
                StandardHoursOfOperation("Sat", "No Pickup"),
            ),
            hours.locationHours,
        )
        // An entry without ": " is skipped; the other days stay.
        assertEquals(listOf(StandardHoursOfOperation("Mon", "9 - 5")), OperatingHoursModel(standardHoursOfOperation = "Mon: 9-5;Tue").locationHours)
    }
}
