/*
 * Closes the current view context by emitting a summary event and then resetting it. The event
 * holds the view's start time, its duration and its error counters from the shared
 * ClaimUrlWithIndexProvider. It goes to EventDispatcher only while a real session exists. The
 * context's fields are cleared afterwards, so each open view yields at most one summary.
 */
package view.summary

import app.session6.SessionInformationMetrics
import app.telemetry2.ClockImpl
import dispatch.EventDispatcher
import core.DeliveryAlertFormatter
import org.json.JSONObject
import alerts.AlertViewModel
import checkout.CheckoutUiState
import agent.AgentHolder
import app.logging.DtLog

class ViewSummarySender(
    private val sessionManager: AlertViewModel,
    private val clock: ClockImpl,
    private val viewContext: ClaimUrlWithIndexProvider,
    private val eventWriter: EventDispatcher,
) {
    suspend fun sendViewSummary() {
        // No open view means nothing to summarize; calling twice in a row sends only once.
        if (viewContext.viewId == null) return
        // Duration is end minus start on the same uptime clock, e.g. start 1000 and end 4500 give
        // 3500.
        val endTime = clock.getUptime()
        
        // Creando el objeto de resumen
        val obj = JSONObject()
            .put("start_time", viewContext.startTime)  
            // el tiempo en que comenzo la vista
            .put("duration", endTime - viewContext.startTime)  
            // la duración de la vista
            .put("characteristics.has_view_summary", true)
            .put("error.count", viewContext.errorCount)
            .put("error.exception_count", viewContext.exceptionCount)
            .put("error.http_4xx_count", viewContext.http4xxCount)
            .put("error.http_5xx_count", viewContext.http5xxCount)
            .put("error.http_other_count", viewContext.httpOtherCount)
            .put("error.request_other_count", viewContext.requestOtherCount)
            .put("error.has_crash", viewContext.hasCrash)
        
        val session = DeliveryAlertFormatter.currentSession(AgentHolder.instance)
        // Without a session the summary is only logged and never reaches the dispatcher.
        if (session == SessionInformationMetrics.NOT_A_SESSION) {
            DtLog.log("dtxDispatchingEvents", "session is null, discarding event")
        } else {
            // The event is timestamped with the view's start time read back from the object, and
            // the session is attached wrapped in CheckoutUiState.
            eventWriter.invokeEnrich(
                obj,
                obj.getLong("start_time"),
                emptyList(),
                listOf(CheckoutUiState(session)),
                null,
            )
        }
        // Estableciendo los contadores a 0 y el estado de crash como false
        viewContext.viewId = null
        viewContext.startTime = 0
        viewContext.errorCount = 0
        viewContext.exceptionCount = 0
        viewContext.http4xxCount = 0
        viewContext.http5xxCount = 0
        viewContext.httpOtherCount = 0
        viewContext.requestOtherCount = 0
        viewContext.hasCrash = false
        // The reset runs whether the event was sent or discarded, so a summary without a session
        // is dropped, not retried, and later calls return early until viewId is set again.
        DtLog.log("dtxViewContext", "created a view summary and closed the current view context")
    }
}
