/*
 * Re-renders PromoScreenKtKt.PromoActionButtons with two held strings and a Modifier. The
 * constructor takes the modifier before the strings, but the call passes the two strings first and
 * the modifier third, matching the callee's parameter order.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextModifierContent implements Function2 {
    public final Modifier $modifier;
    public final String f$0;
    public final String f$1;

    public TextModifierContent(int i, Modifier modifier, String str, String str2) {
        this.$modifier = modifier;
        this.f$0 = str;
        this.f$1 = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        // The changed value is always 1.
        PromoScreenKtKt.PromoActionButtons(this.f$0, this.f$1, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
