/*
 * Redraws EditLocationNicknameScreenKt.SaveButton with a captured Function0 and Modifier, using
 * the Composer passed as the first argument.
 */
package app.membership3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final Function0 content;
    public final Modifier $modifier;

    public ModifierContentLambda(int $$changed, Modifier modifier, Function0 function0) {
        this.content = function0;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The Function0 is passed first and the Modifier second, the reverse of the constructor's
        // order.
        EditLocationNicknameScreenKt.SaveButton(this.content, this.$modifier, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
