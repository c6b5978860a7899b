/*
 * Replays ItemSections.ItemGrid with the stored modifier, ArrayList of items and
 * QuickActionHandler whenever Compose invokes it with a Composer and an Integer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    public final int changedFlags;
    public final QuickActionHandler header;
    public final ArrayList items;
    public final Modifier modifier;

    public ItemListLambda(Modifier modifier, ArrayList arrayList, QuickActionHandler quickActionHandler, int i) {
        this.modifier = modifier;
        this.items = arrayList;
        this.header = quickActionHandler;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Constructor flags gain their lowest bit before updateChangedFlags. The Integer argument
        // is checked only for type and null and never reaches ItemGrid.
        ItemSections.INSTANCE.ItemGrid(this.modifier, this.items, this.header, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
