/*
 * Holds confirm and dismiss callbacks and a changed mask and replays
 * LocationPermissionGate.RequireLocationEnabled with them when invoked with a composer.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public SectionLambda(Function0 onConfirm, Function0 onDismiss, int changed) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Same call as ToolbarLambda; the stored mask has its lowest bit set, so 0 becomes 1,
        // before updateChangedFlags rewrites it.
        LocationPermissionGate.RequireLocationEnabled(this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
