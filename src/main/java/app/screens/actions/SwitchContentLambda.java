/*
 * Draws one of two composables from a Composer and an Int: kind 0 draws FooterBox, and every other
 * value draws renderVacationNotice, each with flag value 1.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ui.callbacks2.DalleNorScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContentLambda implements Function2 {
    public final int kind;

    /**
     * kind is taken from the second constructor argument.
     */
    public SwitchContentLambda(int i, int i2) {
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                StoreLocatorScreensKt.FooterBox((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                DalleNorScreen.renderVacationNotice((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
