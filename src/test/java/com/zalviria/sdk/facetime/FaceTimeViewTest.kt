package com.zalviria.sdk.facetime

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The face-time strip that FaceTimeManager shows while a task records the camera and the voice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceTimeViewTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun levelBarFollowsTheAudioLevelUpToFull() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FaceTimeTablet(activity, true, false)
        activity.setContentView(view)

        view.setAnimateAudioBarValue(0.25)
        settle()
        assertEquals(0.25f, view.barFillView.scaleY, 0.001f)

        view.setAnimateAudioBarValue(3.0)
        settle()
        assertEquals(1f, view.barFillView.scaleY, 0.001f)
    }

    @Test
    fun stripWithoutCameraOrScreenStaysHidden() {
        assertEquals(View.INVISIBLE, FaceTimePhone(context, false, false).visibility)
        assertEquals(View.VISIBLE, FaceTimePhone(context, true, false).visibility)
    }

    @Test
    fun sharedScreenFrameIsInTheStrip() {
        for (view in listOf(FaceTimePhone(context, false, true), FaceTimePhone(context, true, true),
                FaceTimeTablet(context, false, true), FaceTimeTablet(context, true, true))) {
            assertEquals(view, view.backView.parent)
        }
    }
}
