/*
 * Replays the save-location button composable with the captured modifier, click callback, enabled
 * flag and change flags. This gives Compose a composer-and-flags function it can call again on
 * recomposition.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ButtonComposable(int changed, Modifier modifier, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The flags come first here, as saveLocationButton expects them. A stored changed of 0 is
        // sent as 1 through updateChangedFlags, and a stored 1 stays 1.
        DropLocationScreenKt.saveLocationButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, onClick, enabled);
        return Unit.INSTANCE;
    }
}
