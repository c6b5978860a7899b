/*
 * Adapts LoginScreenKt.showPromptToggle to a two-argument function holding an enabled flag and two
 * click callbacks.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ToggleLambda(int changed, Function0 onClick, Function0 onLongClick, boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // Argument order differs from the constructor: the flags come first, then the Composer,
        // then the two callbacks, with the enabled flag last.
        LoginScreenKt.showPromptToggle(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) p0, onClick, onLongClick, isEnabled);
        return Unit.INSTANCE;
    }
}
