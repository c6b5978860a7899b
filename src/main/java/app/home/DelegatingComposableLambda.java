/*
 * Restart lambda for two composables. When invoked, it calls one of them with the Composer it is
 * given, chosen by variant, and passes through its single captured value.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.ui.address.DialogSheet;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposableLambda implements Function2 {
    public final int variant;
    public final Object captured;

    /**
     * The first argument is not stored. The captured value must match what the chosen branch casts
     * to, or invoke throws.
     */
    public DelegatingComposableLambda(int unusedFlags, int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 expects a MutableState for DismissButton. Any other value falls to the default
        // branch, which expects a String header text.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TrackMoreOptionsMenu.DismissButton((MutableState) this.captured, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DialogSheet.showHeaderText((String) this.captured, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
