/*
 * Renders one of two parameterless composables chosen by kind: NoteText for kind 0,
 * ShipmentCards.Content for any other value. Both paths use the supplied composer and a changed
 * mask built from 1.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.ShipmentCards;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    public final int kind;

    public ComposeSwitchLambda(int i, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Only 0 is special-cased, so kinds 1, 2 or -1 all render ShipmentCards.Content.
        switch (this.kind) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                JaldeLinScreen2.NoteText(composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ShipmentCards.Content(composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
