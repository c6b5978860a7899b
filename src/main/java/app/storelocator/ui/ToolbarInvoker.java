/*
 * Renders BottomSheetHeader with the stored SheetState, coroutine scope and back action. The
 * stored flags pass through updateChangedFlags with the lowest bit set.
 */
package app.storelocator.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarInvoker implements Function2 {
    public final SheetState sheetState;
    /**
     * Named state but holds a CoroutineScope. It is BottomSheetHeader's second argument, after the
     * SheetState.
     */
    public final CoroutineScope state;
    public final Function0 onBack;
    public final int flags;

    public ToolbarInvoker(SheetState sheetState, CoroutineScope state, Function0 onBack, int flags) {
        this.sheetState = sheetState;
        this.state = state;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, stored flags 2 reach updateChangedFlags as 3. The Integer argument is
        // unboxed with intValue only, so null throws, and its value never affects the flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        StoreLocatorComposablesKt.BottomSheetHeader(sheetState, state, onBack, composer, changed);
        return Unit.INSTANCE;
    }
}
