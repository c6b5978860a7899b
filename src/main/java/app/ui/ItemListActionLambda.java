/*
 * Serves two Compose replays, chosen by which constructor built the instance. The first
 * constructor sets kind 0 and renders ItemSections.ItemSection. The second sets kind 1 and renders
 * RecentTrackedList. The same four fields carry the modifier, item list, click action and item
 * callback in both cases, and each branch returns Unit.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.home.launchpad.RecentTrackedListKt;

public final class ItemListActionLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 action;
    public final List items;
    public final Function1 callback;

    /**
     * Sets kind 0. The ArrayList and QuickActionHandler are held in wider-typed fields and cast
     * back in invoke, so only this constructor can lead safely to the kind 0 branch.
     */
    public ItemListActionLambda(Modifier modifier, ArrayList arrayList, QuickActionHandler quickActionHandler, Function0 function0, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.items = arrayList;
        this.callback = quickActionHandler;
        this.action = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                ItemSections.INSTANCE.ItemSection(this.modifier, (ArrayList) this.items, (QuickActionHandler) this.callback, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // The kind 1 branch passes the list and callback without casts, so any List and
                // Function1 given to the second constructor work here.
                RecentTrackedListKt.RecentTrackedList(this.items, this.modifier, this.action, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ItemListActionLambda(List list, Modifier modifier, Function0 function0, Function1 function1, int i) {
        this.kind = 1;
        this.items = list;
        this.modifier = modifier;
        this.action = function0;
        this.callback = function1;
    }
}
