/*
 * Holds four untyped slots and renders, by kind, either the store quick-actions grid or the name
 * form fields. Each branch casts the slots to the types its composable takes. Kind 0 treats all
 * four slots as Function0 callbacks. Any other kind treats them as MutableState, MutableState,
 * StateHolder and MutableState.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.household3.NameFormKt;
import household.edit.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiSlotLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Only i2 becomes kind; the int i is not stored, and both branches pass updateChangedFlags(1).
     */
    public MultiSlotLambda(Object obj, Object obj2, Object obj3, Object obj4, int i,
                           int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Slots that do not fit the chosen kind throw ClassCastException here on invoke, not at
        // construction.
        switch (this.kind) {
            case 0:
                StoreQuickActions.QuickActionsGrid((Function0) this.first,
                        (Function0) this.second, (Function0) this.third, (Function0) this.fourth,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                NameFormKt.showNameFields((MutableState) this.first, (MutableState) this.second,
                        (StateHolder) this.third, (MutableState) this.fourth, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
