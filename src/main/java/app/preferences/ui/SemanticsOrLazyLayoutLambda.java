/*
 * A one-argument callback with two unrelated uses picked by kind. Kind 0 treats its argument as a
 * semantics receiver, passes it with the captured string to ScreenGuardKt.assertScreenState, and
 * returns Unit. Any other kind wraps the captured e0_2 in a new g0_2 and returns that.
 */
package app.preferences.ui;

import claims.details.ui.ScreenGuardKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.layout.e0_2;
import androidx.compose.foundation.lazy.layout.g0_2;

import composestate.EffectScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SemanticsOrLazyLayoutLambda implements Function1 {
    public final int kind;
    public final Object target;

    public SemanticsOrLazyLayoutLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                String str = (String) this.target;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
                // The same receiver is passed three times, along with the literal receiver name,
                // to fill assertScreenState's parameter list.
                ScreenGuardKt.assertScreenState(semantics, "$this$semantics", semantics, str, semantics);
                return Unit.INSTANCE;
            default:
                e0_2 layoutState = (e0_2) this.target;
                EffectScope effectScope = (EffectScope) arg;
                // This branch returns an object instead of Unit, so callers get the new g0_2. arg
                // must still be an EffectScope, or the cast throws.
                return new g0_2(layoutState);
        }
    }
}
