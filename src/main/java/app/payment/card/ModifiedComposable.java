/*
 * Function that redraws one of two composables from two stored objects, chosen by the id given as
 * the constructor's third argument. Id 0 draws TextFieldColumn from a form field state and a
 * Modifier. Any other id draws AddressBlock from a string and an address. Both branches use the
 * Composer passed first and a changed mask built from 1.
 */
package app.payment.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.address.model.Address2;
import jaldelin.ui.AddressCardKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedComposable implements Function2 {
    public final Object $field;
    public final Object $modifier;
    public final int $classId;

    /**
     * Argument order differs from field order: the first and last objects are stored, and the
     * third argument picks the branch.
     */
    public ModifiedComposable(Object obj, int i, int i2, Object obj2) {
        this.$classId = i2;
        this.$field = obj;
        this.$modifier = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SavedCardScreens.TextFieldColumn((FormFieldState) this.$field, (Modifier) this.$modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AddressCardKt.AddressBlock((String) this.$field, (Address2) this.$modifier, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
