/*
 * Re-invokes LoginDialogs.showAuthButtons on recomposition with a captured one-argument callback,
 * a boolean, a dismiss callback and the stored lang value.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable2 implements Function2 {
    public final Function1 dismissWhenEmpty;

    public final int lang;
    public final boolean fmt;
    public final Function0 onDismiss;

    /**
     * The fourth argument, i, is not stored. lang is kept and passed last, after the flags.
     */
    public ToggleComposable2(Function1 dismissWhenEmpty, boolean fmt, Function0 onDismiss, int i, int lang) {
        this.dismissWhenEmpty = dismissWhenEmpty;
        this.fmt = fmt;
        this.onDismiss = onDismiss;
        this.lang = lang;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags input is a fixed constant that no stored value affects.
        int cfg = RecomposeScopeImplKt.updateChangedFlags(49);
        LoginDialogs.showAuthButtons(dismissWhenEmpty, fmt, onDismiss, composer, cfg, lang);
        return Unit.INSTANCE;
    }
}
