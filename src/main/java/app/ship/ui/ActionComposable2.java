/*
 * Re-runs ShipDialogsKtKt.ActionButton each time Compose restarts this scope. It passes the
 * Composer that invoke receives, together with the captured coroutine scope and dismiss callback.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable2 implements Function2 {
    public final Function0 onDismiss;
    public final CoroutineScope ifEmpty;

    public final int lang;

    public ActionComposable2(int lang, CoroutineScope ifEmpty, Function0 onDismiss) {
        this.ifEmpty = ifEmpty;
        this.onDismiss = onDismiss;
        this.lang = lang;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the low bit forces the restart, so lang = 4 becomes 5. The resulting flags go
        // first, ahead of the composer, which is the argument order ActionButton takes.
        ShipDialogsKtKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(lang | 1), composer, ifEmpty, onDismiss);
        return Unit.INSTANCE;
    }
}
