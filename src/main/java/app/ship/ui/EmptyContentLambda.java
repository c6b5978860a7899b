/*
 * Captures no state. Each time it is invoked, it casts the first argument to a Composer and draws
 * TelroTraScreenKt.HelpCard with flags derived from 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TelroTraScreenKt.HelpCard(current, updatedFlags);
        return Unit.INSTANCE;
    }
}
