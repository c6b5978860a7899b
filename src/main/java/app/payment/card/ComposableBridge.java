/*
 * Function that redraws one of two composables from a single stored object, chosen by the id given
 * as the constructor's second int. Id 0 passes the object as a MutableState to ChangeCardAction.
 * Any other id passes it as a String to ButtonLabel. Both branches use the Composer given as the
 * first argument and a changed mask built from 1.
 */
package app.payment.card;

import androidx.compose.runtime.Composer;

import app.tracking.details.ButtonRenderers;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBridge implements Function2 {
    public final Object $changeCardDialogState;
    public final int $classId;

    /**
     * Only the second int becomes the id; the stored object must match the type that id's branch
     * casts to.
     */
    public ComposableBridge(int i, int i2, Object obj) {
        this.$classId = i2;
        this.$changeCardDialogState = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SavedCardScreens.INSTANCE.ChangeCardAction((MutableState) this.$changeCardDialogState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ButtonRenderers.ButtonLabel((String) this.$changeCardDialogState, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
