package com.zalviria.sdk

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The spring that slides the chat head to the screen edge (ChatHeadsLocator.snapToEdge). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentFactoryTest {
    private val values = mutableListOf<Double>()
    private var rests = 0
    private val spring = ComponentFactory.create().createSpring().addListener(object : EventListener {
        override fun onStart(event: SessionEvent) {
            values.add(event.currentValue)
        }

        override fun onStop(event: SessionEvent) {
            rests++
        }

        override fun onPause(event: SessionEvent) {}

        override fun onResume(event: SessionEvent) {}
    })

    private fun runFrames(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun springMovesThroughFramesAndRestsOnItsEndValue() {
        spring.setCurrentValue(0.0)
        spring.setEndValue(300.0)
        runFrames(5000)

        assertEquals(1, rests)
        assertEquals(300.0, spring.currentValue, 0.0)
        assertTrue(values.any { it > 0.0 && it < 300.0 })
        assertTrue(spring.isAtRest)
    }

    @Test
    fun setAtRestStopsTheSpringWhereItIs() {
        var stoppedAt = Double.NaN
        // Stops the spring on its first moving frame, as a touch on the chat head does.
        spring.addListener(object : EventListener {
            override fun onStart(event: SessionEvent) {
                if (stoppedAt.isNaN() && event.currentValue > 0.0) {
                    stoppedAt = event.currentValue
                    event.setAtRest()
                }
            }

            override fun onStop(event: SessionEvent) {}

            override fun onPause(event: SessionEvent) {}

            override fun onResume(event: SessionEvent) {}
        })
        spring.setCurrentValue(0.0)
        spring.setEndValue(300.0)
        runFrames(5000)

        assertTrue(stoppedAt > 0.0 && stoppedAt < 300.0)
        assertEquals(stoppedAt, spring.currentValue, 0.0)
        assertEquals(1, rests)
    }
}
