/*
 * Play services failure listener that logs the exception and records its message, stack trace and
 * cause on a push_failure trace span. It then ends the span and navigates home with the stored
 * token.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import com.google.android.gms.tasks.OnFailureListener;

import logging.ErrorLogger;

import app.nav.TraceSpan;

import app.support.Logger2;

public final class PushFailureListener implements OnFailureListener {
    public final NavController navigator;
    public final String token;

    public PushFailureListener(NavController navigator, String token) {
        this.navigator = navigator;
        this.token = token;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Logger2.debug("Exception : " + exc.getMessage());
        TraceSpan span = app.nav.Logger2.startSpan("push_failure");
        span.putAttribute("Message", exc.getMessage());
        span.putAttribute("StackTrace", ErrorLogger.getStackTraceString(exc));
        Throwable cause = exc.getCause();
        // A null cause is recorded as a null Cause attribute rather than being skipped.
        span.putAttribute("Cause", cause != null ? cause.toString() : null);
        span.end();
        // Navigation runs after the span has ended, so every failure still leads to the home
        // screen.
        WelcomeScreens.navigateToHome(this.navigator, this.token);
    }
}
