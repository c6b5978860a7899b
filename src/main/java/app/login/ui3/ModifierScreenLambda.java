/*
 * Adapts LoginScreens.PrimaryActionButton to a two-argument function, rendering it with a stored
 * Modifier and click callback plus the Composer passed to invoke.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierScreenLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;

    public ModifierScreenLambda(int changed, Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // The flag constant is 7 here rather than 1, and it stays the same on every call.
        LoginScreens.PrimaryActionButton(modifier, onClick, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
