package tracing

import app.changedelivery2.TraceDisposeCallback
import app.nav.TraceFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TraceContextTest {
    @Test
    fun aScreenTraceIsFinishedWhenItsEffectIsDisposedWhileAJourneyRuns() {
        val journey = TraceContext.start("OneTimePickup", "journey-1")
        val screen = TraceFactory.createChild("Saved Cards Screen", journey.span) as TraceFactory
        TraceDisposeCallback(screen).dispose()
        assertTrue(screen.finished)
        assertFalse((journey.span as TraceFactory).finished)
        journey.end()
    }

    @Test
    fun endingAJourneyEndsItsOpenActionsAndAStartReplacesIt() {
        val first = TraceContext.start("OneTimePickup", "journey-1")
        val request = TraceFactory.startChild("Payment Type Request", first.span) as TraceFactory
        val second = TraceContext.start("OneTimePickup", "journey-2")

        assertTrue(request.finished)
        assertTrue(TraceContext.current() === second)
        second.end()
        assertTrue(TraceContext.current() == null)
    }
}
