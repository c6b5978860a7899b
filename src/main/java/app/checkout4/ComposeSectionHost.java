/*
 * Re-runs the checkout-with-state composable with the captured navigation controller, checkout
 * state and two callbacks when Compose calls it with a Composer.
 */
package app.checkout4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.checkout3.CheckoutState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSectionHost implements Function2 {
    /**
     * Shared checkout state read by the composable; the same instance is handed over on each
     * re-run.
     */
    public final CheckoutState navigator;
    public final NavHostController item;
    public final Function0 onFirst;
    public final Function0 onSecond;

    public ComposeSectionHost(int changed, NavHostController item, CheckoutState navigator, Function0 onFirst, Function0 onSecond) {
        this.navigator = navigator;
        this.item = item;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags passed here are the same fixed value on every re-run.
        CheckoutScreenKt.CheckoutWithState(RecomposeScopeImplKt.updateChangedFlags(49), this.item, this.navigator, composer, this.onFirst, this.onSecond);
        return Unit.INSTANCE;
    }
}
