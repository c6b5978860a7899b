/*
 * Replays the call button composable with the captured modifier, click callback and change flags,
 * so Compose can rerun it on recomposition.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedComposable implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ModifiedComposable(int changed, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The flags come first, as callButton expects them. A stored 0 is sent as 1 through
        // updateChangedFlags, and a stored 1 stays 1.
        DropLocationScreenKt.callButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, onClick);
        return Unit.INSTANCE;
    }
}
