/*
 * Replays the info icon composable with the captured integer and change flags whenever Compose
 * invokes it with a composer.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntComposable implements Function2 {
    public final int state;
    public final int changed;

    public IntComposable(int state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags, so 2 becomes 3.
        StoreInfoSection.InfoIcon(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
