/*
 * One restart class shared by two composables. kind 0 re-runs LeaveAtDropdown, and any other kind
 * re-runs PaymentCheckoutSnackBar. The three Object slots carry no type and are cast inside each
 * branch. The creator must therefore fill them in the order that branch reads them, or the cast
 * throws ClassCastException. Both branches merge the stored flags with the restart bit.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ims.StartupModelHolder;

import pellarel.PellaRelComposablesKt;

import androidx.compose.runtime.Composer;

import java.util.HashSet;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchContent implements Function2 {
    // Selects which composable this shared lambda class re-invokes.
    public final int kind;
    /**
     * Slot use depends on kind: the code HashSet for 0, the StartupModelHolder for any other
     * value.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public SwitchContent(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // Expects first as HashSet, second as SysaTorViewModel and third as String.
            case 0:
                HashSet codes = (HashSet) this.first;
                SysaTorViewModel viewModel = (SysaTorViewModel) this.second;
                String value = (String) this.third;
                Composer composer2 = (Composer) composer;
                ((Number) changed).intValue();
                // LeaveAtDropdown takes the flags and Composer first, then the slots in the order
                // third, first, second.
                SysaTorScreen.LeaveAtDropdown(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer2, value, codes, viewModel);
                return Unit.INSTANCE;
            // Reached for every kind except 0, for example 1 or -1. It expects first as
            // StartupModelHolder, second as the Function3 content and third as the Function0
            // dismiss callback.
            default:
                StartupModelHolder startupModel = (StartupModelHolder) this.first;
                Function3 content = (Function3) this.second;
                Function0 onDismiss = (Function0) this.third;
                Composer composer3 = (Composer) composer;
                ((Number) changed).intValue();
                PellaRelComposablesKt.PaymentCheckoutSnackBar(startupModel, content, onDismiss, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
