/*
 * Restarts ShipDialogsKtKt.OpenButton whenever Compose recomposes this scope, using the captured
 * coroutine scope and dismiss callback and the Composer passed to invoke.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final CoroutineScope ifEmpty;
    public final Function0 onDismiss;
    /**
     * Holds the changed flags of the earlier call, and invoke uses it only as that input. invoke
     * ORs in bit 0 before handing it on, so 2 becomes 3 and 3 stays 3.
     */
    public final int lang;

    public ButtonComposable(int lang, CoroutineScope ifEmpty, Function0 onDismiss) {
        this.ifEmpty = ifEmpty;
        this.onDismiss = onDismiss;
        this.lang = lang;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ShipDialogsKtKt.OpenButton(RecomposeScopeImplKt.updateChangedFlags(lang | 1), composer, ifEmpty, onDismiss);
        return Unit.INSTANCE;
    }
}
