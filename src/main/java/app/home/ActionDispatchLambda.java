/*
 * Runs one of three no-argument actions chosen by kind. Kind 0 sets a captured MutableState to
 * true. Kind 1 records a fixed page view for the redirect edit screen. Any other kind wraps a
 * ValueSource in a new ValueSourceHolder and returns that holder instead of Unit.
 */
package app.home;

import app.hold.DalleNorAnalytics;
import app.source.ValueSource;
import app.source.ValueSourceHolder;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatchLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatchLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target must have the type its kind expects, or the cast throws ClassCastException
        // when the action is invoked.
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ((DalleNorAnalytics) this.target).trackPageView("redirect/editRedirectScreen", "Profile Menu (known): My Pref.  - Del. Hold - Redirect - Edit Page");
                return Unit.INSTANCE;
            default:
                ValueSource redirectModel = (ValueSource) this.target;
                return new ValueSourceHolder(redirectModel);
        }
    }
}
