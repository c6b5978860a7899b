/*
 * Runs ConfirmDialogKt.SheetContent again with the captured scope, sheet state and flag each time
 * Compose invokes it.
 */
package app.preferences.ui;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagComposable implements Function2 {
    public final CoroutineScope scope;
    public final SheetState dialogState;
    public final boolean flag;
    public final int changed;

    public FlagComposable(CoroutineScope coroutineScope, SheetState dialogState, boolean z, int i) {
        this.scope = coroutineScope;
        this.dialogState = dialogState;
        this.flag = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags Integer is only unboxed, which throws on null. The callee gets the stored
        // changed with bit 0 set after the runtime helper adjusts it; for example, 2 becomes 3.
        ConfirmDialogKt.SheetContent(this.scope, this.dialogState, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
