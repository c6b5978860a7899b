/*
 * Restart lambda that composes PremiumUpgradeErrorContent again with the captured state, event,
 * value state and Function3 content slot. It passes the stored change flags with bit 1 added.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenStateContent implements Function2 {
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final MutableState valueState;
    public final Function3 content;
    public final int changed;

    public ScreenStateContent(RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, MutableState valueState, Function3 function3, int i) {
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.valueState = valueState;
        this.content = function3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // ORing 1 into the stored flags leaves the higher bits as they were, e.g. 12 (0b1100)
        // becomes 13 (0b1101) before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // A null Integer throws NullPointerException on unboxing; its value is not passed on.
        num.intValue();
        PremiumUpgradeScreensKt.PremiumUpgradeErrorContent(this.state, this.event, this.valueState, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
