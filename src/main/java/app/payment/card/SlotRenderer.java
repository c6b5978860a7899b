/*
 * Function that runs FieldLayout again with the labeled text field and the state captured at
 * construction, using the Composer passed first. The stored changed mask is forwarded with bit 0
 * set, so the layout is run again instead of skipped.
 */
package app.payment.card;

import androidx.compose.runtime.Composer;

import app.ui.LabeledTextField;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotRenderer implements Function2 {
    public final LabeledTextField $slot;
    public final MutableState $state2;
    public final int $$changed;

    public SlotRenderer(LabeledTextField composeLabel, MutableState mutableState2, int i) {
        this.$slot = composeLabel;
        this.$state2 = mutableState2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SavedCardScreens.INSTANCE.FieldLayout(this.$slot, this.$state2, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
