/*
 * Adapts StoreLocatorScreensKt.LocationStateContent to a function that takes a Composer and an
 * Int. It forwards the captured navigation host, MutableState and back callback with the Composer
 * from the first argument.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationBackLambda implements Function2 {
    public final NavHostController $navHost;
    public final MutableState $modifier;
    public final Function0 $onBack;

    /**
     * The trailing int parameter is dropped and does not affect the flags sent on invoke.
     */
    public NavigationBackLambda(NavHostController p0, MutableState p1, Function0 p2,
                                int p3) {
        this.$navHost = p0;
        this.$modifier = p1;
        this.$onBack = p2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = 1;
        int $changed$iv$iv$iv;
        Composer $this$sv$iv$iv$iv;
        // The flags are 1 | 48, which is 49, run through updateChangedFlags; the sibling wrappers
        // pass 1 alone. The two extra locals only rename that result and the composer.
        $changed$iv$iv$iv = RecomposeScopeImplKt.updateChangedFlags(i |
                48);
        $this$sv$iv$iv$iv = composer;
        StoreLocatorScreensKt.LocationStateContent(this.$navHost, this.$modifier, this.$onBack,
                $this$sv$iv$iv$iv,
                $changed$iv$iv$iv);

        return Unit.INSTANCE;
    }


}
