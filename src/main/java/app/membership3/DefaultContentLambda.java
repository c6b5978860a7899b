/*
 * Keeps no state and, when invoked with a composer, calls InstructionText with it.
 */
package app.membership3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultContentLambda implements Function2 {
    public DefaultContentLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // With no stored flags, the constant 1 goes to updateChangedFlags on every call.
        EditFullNameScreenKt.InstructionText(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
