/*
 * Re-invokes the set-as-my-store button composable with the modifier, click callback and change
 * flags captured at construction. Compose can call it as a two-argument function of composer and
 * flags to rerun that call on recomposition.
 */
package app.droplocation;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionModifierComposable implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ActionModifierComposable(int changed, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The flags come first here, as setAsMyStoreButton takes them. The stored value gets its
        // lowest bit set before updateChangedFlags, so a stored 4 is sent as 5.
        DropLocationScreenKt.setAsMyStoreButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, onClick);
        return Unit.INSTANCE;
    }
}
