/*
 * Failure listener that logs the exception message and sends a "push_failure" event carrying the
 * message, the stack trace and the cause.
 */
package app.preferences.ui;

import app.errors.ErrorLogger;
import app.nav.EventLogger;
import app.nav.TraceSpan;
import app.support.Logger2;
import com.google.android.gms.tasks.OnFailureListener;

public final class PushFailureReporter implements OnFailureListener {
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        Logger2.log("Exception : " + exception.getMessage());
        TraceSpan span = EventLogger.newEvent("push_failure");
        span.put("Message", exception.getMessage());
        span.put("StackTrace", ErrorLogger.getStackTrace(exception));
        Throwable cause = exception.getCause();
        // A null cause is recorded as null rather than left out.
        span.put("Cause", cause != null ? cause.toString() : null);
        span.send();
    }
}
