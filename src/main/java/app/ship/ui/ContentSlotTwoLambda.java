/*
 * Works like the subtitle wrapper but draws the label. Each invoke casts its first argument to a
 * Composer and calls PackageScreens.PackageLabel with the stored CardItem and flags derived from
 * 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.shipping2.CardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotTwoLambda implements Function2 {
    public final CardItem callback;
    
    public ContentSlotTwoLambda(CardItem callback, int i) {
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PackageScreens.PackageLabel(callback, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
