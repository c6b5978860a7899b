package com.galberio.mobile.android.locator

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.locator.type.DropLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The older locator, started as the drawer's locator entry starts it, through the locator service. */
@RunWith(RobolectricTestRunner::class)
class OlderLocatorJobTest {

    private fun start(): GlobalLocatorMainActivity {
        Backend.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), GlobalLocatorMainActivity::class.java)
        return Robolectric.buildActivity(GlobalLocatorMainActivity::class.java, intent).setup().get()
    }

    private fun find(activity: Activity, address: String) {
        activity.findViewById<ClearableEditText>(R.id.searchtxtView)!!.setText(address)
        activity.findViewById<View>(R.id.findButton)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        } while (System.currentTimeMillis() < end && address.isNotEmpty() && !(Backend.idle() && Backend.calls.isNotEmpty()))
        ShadowLooper.idleMainLooper()
    }

    private fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString()

    @Test
    fun findsTheLocationsNearAnAddressNearestFirst() {
        val activity = start()
        find(activity, "55 Glenlake Pkwy NE, Atlanta, GA 30328")
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(Backend.calls.toString(), GlobalLocatorResultsActivity::class.java.name, results.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val locations = results.getSerializableExtra("LOCATION") as List<DropLocation>
        assertEquals(listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker"), locations.map { it.addressKeyFormat.consigneeName })
        assertEquals("0.6", locations[0].distance.value)
        assertEquals("55 Glenlake Pkwy NE, Atlanta, GA 30328", results.getStringExtra("SEARCH_KEYWORD"))
        // The results screen lists them.
        val list = Robolectric.buildActivity(GlobalLocatorResultsActivity::class.java, results).setup().get()
        ShadowLooper.idleMainLooper()
        val names = list.findViewById<android.view.ViewGroup>(R.id.upsLocationsLayout)!!.let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.locationName)!!.text.toString() }
        }
        assertEquals(listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker"), names)
    }

    @Test
    fun emptyOrUnknownAddressShowsTheCodesMessage() {
        val activity = start()
        find(activity, "")
        assertEquals(activity.getString(R.string.locator_error_msg), toast())
        assertTrue(Backend.calls.isEmpty())
        find(activity, "Nowhere 00000")
        assertEquals(activity.getString(R.string.locator_invalid_serach_key), toast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
