package app.payment.cards2

import app.nav.TraceSpan
import reporting.ErrorReporter

/** Reports an error on this traced action: [name], with [message] as its throwable. */
fun TraceSpan.reportError(message: String, name: String) = ErrorReporter.recordError(this, message, name)
