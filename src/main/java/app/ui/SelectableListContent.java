/*
 * Renders UploadSheetsKt.UploadOptionList for a stored list and selection callback, with a
 * captured changed mask, whenever Compose invokes it with a Composer.
 */
package app.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListContent implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final int changed;

    public SelectableListContent(List items, Function1 onSelect, int changed) {
        this.items = items;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The lowest bit of the captured mask is set, e.g. 0 becomes 1 and 2 becomes 3, before
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UploadSheetsKt.UploadOptionList(this.items, this.onSelect, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
