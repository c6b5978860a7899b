package app.camera.scan

import android.app.Activity
import android.os.Vibrator
import androidx.navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanResultTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A scanned number buzzes the phone for 200 ms and reaches the screen's callback. */
    @Test
    fun scannedNumberVibratesAndReachesTheCallback() {
        val found = mutableListOf<String>()
        VibrateOnResult(activity) { found += it }("1Z999AA10123456784")

        assertEquals(listOf("1Z999AA10123456784"), found)
        assertEquals(200L, shadowOf(activity.getSystemService(Vibrator::class.java)).milliseconds)
    }

    /** Closing from origin 9 finishes the activity; any other origin stays in it and pops instead. */
    @Test
    fun closeFinishesTheActivityOnlyForOriginNine() {
        handleBackEvent(-1, NavController(activity), activity)
        assertFalse(activity.isFinishing)
        handleBackEvent(9, NavController(activity), activity)
        assertTrue(activity.isFinishing)
    }
}
