/*
 * Re-runs the checkout content composable with the values captured at construction, as a Function2
 * that Compose calls with a Composer and an int. The int argument is ignored. The stored ratio,
 * with its lowest bit set and passed through updateChangedFlags, is used as the changed flags
 * instead.
 */
package app.checkout4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.checkout3.CheckoutState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionHost implements Function2 {
    public final CheckoutState navigator;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final NavHostController item;
    /**
     * Changed flags from the first call, reused unchanged on every re-run.
     */
    public final int ratio;

    public ComposeActionHost(int ratio, NavHostController item, CheckoutState navigator, Function0 onFirst, Function0 onSecond) {
        this.navigator = navigator;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.item = item;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CheckoutScreenKt.CheckoutContent(RecomposeScopeImplKt.updateChangedFlags(ratio | 1), this.item, this.navigator, composer, this.onFirst, this.onSecond);
        return Unit.INSTANCE;
    }
}
