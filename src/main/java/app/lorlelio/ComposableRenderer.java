/*
 * Function that takes a Composer and an int and runs LorleLioScreen again. It passes the
 * navigation controller, store, callbacks, event, content lambda and flag masks captured at
 * construction, so the screen can be redrawn with the arguments of its original call.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import app.globalization.GlobalizationEvent;
import app.lambda.LorleLioStore;
import app.lambda.PreferenceCallbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableRenderer implements Function2 {
    public final LorleLioStore $holder;
    public final Function3 $item;
    public final NavHostController $navController;
    public final PreferenceCallbacks $service;
    public final GlobalizationEvent $state;
    /**
     * Changed-parameter mask from the original call; its lowest bit is set before it is passed on.
     */
    public final int $$changed;
    /**
     * Default-argument mask, forwarded to LorleLioScreen unchanged.
     */
    public final int $$default;

    public ComposableRenderer(NavHostController hostNavController, LorleLioStore lorleLioStore, PreferenceCallbacks preferenceCallbacks, GlobalizationEvent globalizationEvent, Function3 function3, int i, int i2) {
        this.$navController = hostNavController;
        this.$holder = lorleLioStore;
        this.$service = preferenceCallbacks;
        this.$state = globalizationEvent;
        this.$item = function3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 before updateChangedFlags makes the runtime run the composable again
        // instead of skipping it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LorleLioScreenKt.LorleLioScreen(this.$navController, this.$holder, this.$service, this.$state, this.$item, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
