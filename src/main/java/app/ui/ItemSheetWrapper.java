/*
 * Re-renders QuickActionSheet from a captured item list, click callback and QuickActionHandler
 * content when invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemSheetWrapper implements Function2 {
    public final ArrayList items;
    public final Function0 onClick;
    public final QuickActionHandler content;

    // The trailing int is accepted but not stored; invoke always uses fixed flags.
    public ItemSheetWrapper(ArrayList items, Function0 onClick, QuickActionHandler content, int changed) {
        this.items = items;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Passes 1 to updateChangedFlags regardless of the stored or incoming flags. The same
        // ArrayList object given to the constructor is handed on each time.
        QuickActionSheetsKt.QuickActionSheet(this.items, this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
