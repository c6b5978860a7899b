/*
 * Runs one App Check token attempt. It asks FirebaseAppCheck for a token without forcing a
 * refresh, then routes the outcome to a success handler and a failure handler. Both handlers share
 * the same callback, producer scope and incremented attempt number, and only the failure handler
 * is also given the FirebaseAppCheck source.
 */
package app.appcheck;

import com.google.firebase.appcheck.FirebaseAppCheck;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ProducerScope;

public final class DeferredAction implements Function0 {
    public final int step;
    public final FirebaseAppCheck source;
    public final TokenFetcher callback;
    public final ProducerScope scope;

    public DeferredAction(final int step, final TokenFetcher callback, final FirebaseAppCheck source, final ProducerScope scope) {
        this.step = step;
        this.source = source;
        this.callback = callback;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // The number handed to both handlers is one more than step; for example, a step of 0
        // passes 1.
        final int n = this.step + 1;
        final FirebaseAppCheck source;
        (source = this.source).getAppCheckToken(false).addOnSuccessListener(new AttemptSuccessHandler(this.callback, n, this.scope)::invoke).addOnFailureListener(new AttemptFailureHandler(n, this.callback, source, this.scope));
        return Unit.INSTANCE;
    }
}
