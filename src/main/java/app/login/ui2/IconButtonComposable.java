/*
 * Calls the SaveButton composable with the captured modifier and click callback each time Compose
 * invokes this function with a Composer.
 */
package app.login.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;

    public IconButtonComposable(int $changed, Modifier modifier, Function0 onClick) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from the fixed constant 49, not from changedArg or a stored field.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(49);
        EditPhoneNumberScreenKt.SaveButton(this.modifier, this.onClick, composer, $changed);
        return Unit.INSTANCE;
    }
}
