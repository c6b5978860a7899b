/*
 * Failure listener for a push-related task. It writes the exception message to the error log, then
 * records a "push_failure" span holding the message, stack trace and cause. The span is ended
 * inside the same call, so each failure produces one finished span.
 */
package onboarding2;

import error.ErrorLogger;
import com.google.android.gms.tasks.OnFailureListener;
import reporting.EventReporter;
import app.nav.TraceSpan;
import app.support.Logger2;

public final class PushFailureReporter implements OnFailureListener {
    public PushFailureReporter() {
    }

    @Override
    public final void onFailure(Exception exception) {
        String str;
        Logger2.logError("Exception : " + exception.getMessage());
        TraceSpan startSpan = EventReporter.startSpan("push_failure");
        startSpan.setAttribute("Message", exception.getMessage());
        startSpan.setAttribute("StackTrace", ErrorLogger.toStackTraceString(exception));
        // A missing cause is recorded as a null attribute, not left out.
        Throwable cause = exception.getCause();
        if (cause != null) {
            str = cause.toString();
        } else {
            str = null;
        }
        startSpan.setAttribute("Cause", str);
        // Ending the span is what makes it reportable; skipping this would leave it open.
        startSpan.end();
    }
}
