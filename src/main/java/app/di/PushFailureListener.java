/*
 * Failure callback for a Play services task that logs the exception message and records a
 * "push_failure" trace span carrying the message, the full stack trace and the cause.
 */
package app.di;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import app.support.Logger2;

import com.galberio.mobile.android.MainActivity;

import app.nav.TraceFactory;
import app.nav.TraceSpan;

public final class PushFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(final Exception exception) {
        int defaultFlag = MainActivity.defaultFlag;
        Logger2.d("Exception : " + exception.getMessage());
        TraceSpan traceSpan = TraceFactory.start("push_failure");
        traceSpan.putAttribute("Message", exception.getMessage());
        traceSpan.putAttribute("StackTrace", Log.getStackTraceString(exception));
        Throwable cause = exception.getCause();
        // Cause is recorded as null when the exception has none, and Message is null when the
        // exception has no message.
        traceSpan.putAttribute("Cause", cause != null ? cause.toString() : null);
        traceSpan.leaveAction();
    }
}
