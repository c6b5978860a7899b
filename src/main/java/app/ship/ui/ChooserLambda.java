/*
 * Re-runs the snackbar host composable with a captured user state and content lambda, passing on
 * the flags given at construction with the low bit set.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import telrotra.TelroTraUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChooserLambda implements Function2 {
    public final TelroTraUserState scope;
    
    public final Function3 content;
    public final int changedFlags;
    
    public ChooserLambda(TelroTraUserState scope, Function3 content, int i) {
        this.scope = scope;
        this.content = content;
        this.changedFlags = i;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // Setting bit 0 keeps the stored flags and marks the call as forced before they are
        // normalised; for example, stored 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        TelroTraScreenKt.SnackBarHost(scope, content, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
