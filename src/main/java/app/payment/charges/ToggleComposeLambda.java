/*
 * Compose restart callback for the confirm dialog: it keeps two click handlers, two boolean flags,
 * the caller's changed mask and a defaults mask, and replays the ConfirmDialog call with them.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposeLambda implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final int changed;
    /**
     * A defaults bitmask passed to ConfirmDialog unchanged, unlike changed, which is rebuilt with
     * bit 0 set.
     */
    public final int defaults;

    public ToggleComposeLambda(Function0 onPrimary, Function0 onSecondary, boolean primaryFlag, boolean secondaryFlag, int changed, int defaults) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For instance a stored changed of 8 becomes 9 here, while a defaults value of 12 still
        // reaches ConfirmDialog as 12.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultsMask = this.defaults;
        ConfirmDialogKtKt.ConfirmDialog(this.onPrimary, this.onSecondary, this.primaryFlag, this.secondaryFlag, composer, updatedChanged, defaultsMask);
        return Unit.INSTANCE;
    }
}
