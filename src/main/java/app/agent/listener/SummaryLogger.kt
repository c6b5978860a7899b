package app.agent.listener

import diagnostics.DiagnosticLog

import throttling.EventThrottler

/**
 * Forwards EventThrottler summaries to DiagnosticLog under one fixed tag.
 */
class SummaryLogger : EventThrottler.Listener {
    // Summaries are only written to the log, not handled on receipt.
    override fun onSummaryReceived(summary: String) { }
    override fun logSummary(summary: String) {
        DiagnosticLog.log("EventThrottlingGrail", summary)
    }
}
