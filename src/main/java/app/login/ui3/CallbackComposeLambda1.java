/*
 * Holds a click callback and, when invoked with a Composer, renders LoginScreenKt.showIconButton
 * with that callback and flags built from the literal 1, returning Unit.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackComposeLambda1 implements Function2 {
    /**
     * Captured once, so every invocation passes this same callback; using a different one needs a
     * new instance.
     */
    public final Function0 onClick;

    public CallbackComposeLambda1(int changedFlags, Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        LoginScreenKt.showIconButton(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
