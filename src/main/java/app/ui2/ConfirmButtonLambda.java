/*
 * Shows one of two confirm dialogs as a function of a Composer and an Int, both taking the same
 * primary and secondary callbacks. Kind 0 uses ShowConfirmDialog with flag value 1, and every
 * other kind uses CreateClaimUiKt.ConfirmDialog with flag value 7.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import createclaim.ui.CreateClaimUiKt;

public final class ConfirmButtonLambda implements Function2 {
    public final int kind;
    public final Function0 primary;
    public final Function0 secondary;

    public ConfirmButtonLambda(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.primary = function0;
        this.secondary = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.secondary;
        Function0 function02 = this.primary;
        int i = this.kind;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // primary is passed first and secondary second to both dialogs, matching the
                // constructor order.
                NameAddressScreenKt.ShowConfirmDialog(function02, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                CreateClaimUiKt.ConfirmDialog(function02, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
