/*
 * Wraps a CardItem so the runtime can redraw its subtitle. Each invoke casts the first argument to
 * a Composer and calls PackageScreens.PackageSubtitle with the stored card and flags derived from
 * 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.shipping2.CardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public final CardItem callback;
    
    public ContentSlotLambda(CardItem callback, int changedFlags) {
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PackageScreens.PackageSubtitle(callback, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
