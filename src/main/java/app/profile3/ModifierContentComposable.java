/*
 * Replays PreferencesScreenKt.ManageButton with a stored Modifier and click callback.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentComposable implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * The leading int is dropped; only modifier and onClick reach invoke.
     */
    public ModifierContentComposable(int unusedFlags, Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // ManageButton takes the mask first and the Composer second, ahead of modifier and
        // onClick, while most calls in this package put them last.
        PreferencesScreenKt.ManageButton(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) composer, this.modifier, this.onClick);
        return Unit.INSTANCE;
    }
}
