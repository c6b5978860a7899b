/*
 * Replays the quick-action sheet composable. The sheet state, item list, click callback and
 * selection callback captured at construction go unchanged to TelroTraScreenKt.QuickActionSheet
 * each time the runtime invokes this with a Composer.
 */
package app.ship.ui;

import androidx.compose.material3.SheetState;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRowLambda implements Function2 {
    public final SheetState buttonStyle;
    /**
     * The list is held by reference, so changes its creator makes to it later are seen on the next
     * replay.
     */
    public final ArrayList items;
    public final Function0 onClick;
    public final Function1 onSelect;
    
    public ButtonRowLambda(SheetState buttonStyle, ArrayList items, Function0 onClick, Function1 onSelect, int i) {
        this.buttonStyle = buttonStyle;
        this.items = items;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TelroTraScreenKt.QuickActionSheet(buttonStyle, items, onClick, onSelect, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
