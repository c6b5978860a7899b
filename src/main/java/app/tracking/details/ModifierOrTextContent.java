/*
 * Two composable replays selected by kind, sharing one untyped argument: kind 0 reads it as a
 * Modifier and shows TrackingDetailsScreens.ErrorPlaceholder, any other kind reads it as a
 * tracking number string and shows SysaTorScreenKt.TrackingNumberRow. Both branches build their
 * mask from 1.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.SysaTorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierOrTextContent implements Function2 {
    public final int kind;
    public final Object argument;

    /**
     * changed comes first and is not kept; kind decides how argument is cast, and a mismatch
     * throws ClassCastException only when invoke runs.
     */
    public ModifierOrTextContent(int changed, int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.argument;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    TrackingDetailsScreens.ErrorPlaceholder(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    String trackingNumber = (String) this.argument;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    SysaTorScreenKt.TrackingNumberRow(trackingNumber, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
