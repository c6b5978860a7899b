/*
 * Wraps a click callback as a two-argument function that, when invoked with a Composer, renders
 * TaldaRelScreenKt.submitButton with that callback and returns Unit.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposableRenderer implements Function2 {
    public final Function0 onClick;

    public ActionComposableRenderer(int i, Function0 function0) {
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags are always computed from 1 rather than from any stored value, and the second
        // invoke argument is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        TaldaRelScreenKt.submitButton(this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
