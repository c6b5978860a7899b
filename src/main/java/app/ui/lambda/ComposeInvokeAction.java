/*
 * Recomposition lambda that calls Content on the captured MellaTiaContent with the Composer and
 * updateChangedFlags(1); the constructor's int is discarded.
 */
package app.ui.lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokeAction implements Function2 {

    public final MellaTiaContent owner;

    public ComposeInvokeAction(MellaTiaContent owner, int i) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.owner.Content((Composer) composer, changedFlags);

        return Unit.INSTANCE;
    }
}
