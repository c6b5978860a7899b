/*
 * Stores the same five arguments as a RewardsScreenKt.RewardsSection call and replays it with the
 * Composer given to invoke, so the section can be drawn again later from this object alone.
 */
package app.premium.rewards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ui.noop.RewardFilter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListScreenContent implements Function2 {
    public final List items;
    public final RewardFilter selection;
    public final boolean enabled;
    public final Function0 onSelect;
    public final int flags;

    public ListScreenContent(List items, RewardFilter selection, boolean enabled, Function0 onSelect, int flags) {
        this.items = items;
        this.selection = selection;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed as an Integer, so null or a non-Integer throws. Its value
        // is not used, and the stored flags are sent instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit on the stored flags, so flags 2 are passed on as RecomposeScopeImplKt.updateChangedFlags(3).
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RewardsScreenKt.RewardsSection(this.items, this.selection, this.enabled, this.onSelect, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
