/*
 * Re-renders QuickActionModalSheet from a captured SheetState, item list, dismiss callback and
 * QuickActionHandler content whenever it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetWrapper implements Function2 {
    public final SheetState sheetState;
    public final ArrayList items;
    public final Function0 onDismiss;
    public final QuickActionHandler content;

    // The trailing int is accepted but not stored; invoke always uses fixed flags.
    public SheetWrapper(SheetState sheetState, ArrayList items, Function0 onDismiss, QuickActionHandler content, int changed) {
        this.sheetState = sheetState;
        this.items = items;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Passes the fixed value 1 through updateChangedFlags, along with the same SheetState and
        // ArrayList objects captured at construction.
        QuickActionSheetsKt.QuickActionModalSheet(this.sheetState, this.items, this.onDismiss, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
