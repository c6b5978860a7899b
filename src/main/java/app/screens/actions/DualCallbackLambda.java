/*
 * Adapts StoreLocatorScreensKt.ConfirmDialog to a function that takes a Composer and an Int. It
 * passes the two stored callbacks in order, $onPrimary first and $onSecondary second, with the
 * Composer from the first argument.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualCallbackLambda implements Function2 {
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;

    /**
     * The trailing int is not stored, so invoke always sends updateChangedFlags(1), whatever the
     * caller passed here.
     */
    public DualCallbackLambda(Function0 p0, Function0 p1, int p2) {
        this.$onPrimary = p0;
        this.$onSecondary = p1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        StoreLocatorScreensKt.ConfirmDialog(this.$onPrimary, this.$onSecondary, composer, i);
        return Unit.INSTANCE;
    }
}
