/*
 * Replays RewardsScreenKt.ClaimFooter with a stored enabled flag, click handler and Modifier,
 * always passing updateChangedFlags(1) and a trailing 0 whatever the caller sends.
 */
package app.premium.rewards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * arity is not kept. The parameter order differs from ClaimFooter's, which takes enabled first
     * and the modifier last.
     */
    public ModifierContent(int arity, Modifier modifier, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RewardsScreenKt.ClaimFooter(this.enabled, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
