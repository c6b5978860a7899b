/*
 * A stateless Function2 that draws AddressEntryScreens.ScreenTitle each time it is invoked. It
 * casts the first argument to a Composer and passes flags derived from 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressEntryScreens.INSTANCE.ScreenTitle(current, updatedFlags);
        return Unit.INSTANCE;
    }
}
