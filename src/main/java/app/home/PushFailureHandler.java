/*
 * Handles a failed Play services task: it logs the exception message, then records a push_failure
 * span that carries the message, the stack trace and the cause.
 */
package app.home;

import logging.ErrorLogger;
import app.nav.Logger2;
import app.nav.TraceSpan;
import com.google.android.gms.tasks.OnFailureListener;

public final class PushFailureHandler implements OnFailureListener {
    @Override
    public final void onFailure(Exception exc) {
        app.support.Logger2.error("Exception : " + exc.getMessage());
        TraceSpan startSpan = Logger2.startSpan("push_failure");
        startSpan.putAttribute("Message", exc.getMessage());
        startSpan.putAttribute("StackTrace", ErrorLogger.getStackTraceString(exc));
        Throwable cause = exc.getCause();
        // A null cause is passed on as null; otherwise its toString is used. The span is ended
        // only after all three attributes are set.
        startSpan.putAttribute("Cause", cause != null ? cause.toString() : null);
        startSpan.end();
    }
}
