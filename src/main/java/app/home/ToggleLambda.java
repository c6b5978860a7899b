/*
 * Replays HomeMenuKt.MenuCheckIcon with one stored enabled value, so the same check state is drawn
 * each time it is called with a Composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;

    public ToggleLambda(boolean enabled, int changedFlags) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Always passes updateChangedFlags(1), whatever the second argument was.
        HomeMenuKt.MenuCheckIcon(this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
