/*
 * Compose render callback that shows an action message with a title, message text and click
 * handler through ScreenContentKt.ActionMessage.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposeLambda implements Function2 {
    public final Function0 onClick;
    public final String title;
    public final String message;

    public TextComposeLambda(int flags, String title, String message, Function0 onClick) {
        this.title = title;
        this.message = message;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // ActionMessage takes the mask and Composer first and the title, message and onClick after
        // them, unlike the sibling calls here, which put the Composer and mask last.
        ScreenContentKt.ActionMessage(changed, composer, this.title, this.message, this.onClick);
        return Unit.INSTANCE;
    }
}
