/*
 * Compose content callback that calls SignupScreenKt.renderSubmitButton with the stored onDone
 * callback and coroutine scope. It is called with a Composer and an Integer.
 */
package app.signup;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedContentLambda implements Function2 {
    public final Function0 onDone;
    public final CoroutineScope scope;

    public ScopedContentLambda(int changed, CoroutineScope scope, Function0 onDone) {
        this.onDone = onDone;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // The mask is always built from the fixed value 1, whatever changed value the constructor
        // received.
        int j = RecomposeScopeImplKt.updateChangedFlags(1);

        SignupScreenKt.renderSubmitButton(this.onDone, this.scope, composer, j);

        return Unit.INSTANCE;
    }
}
