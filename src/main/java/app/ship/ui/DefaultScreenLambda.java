/*
 * A stateless Function2 that redraws the package hint message. It captures nothing, so every
 * instance behaves the same, and it passes the cast Composer with flags derived from 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultScreenLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PackageScreens.PackageHintMessage(current, updatedFlags);
        return Unit.INSTANCE;
    }
}
