/*
 * Holds the arguments of one LorleLioForm call so that Compose can run it again on recomposition
 * with the composer supplied to invoke. The store, callbacks, result handler and action are passed
 * as captured. The navigation controller is narrowed to NavHostController on each call, which
 * throws if a different NavController was captured.
 */
package app.lorlelio;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.lambda.LorleLioStore;
import app.lambda.PreferenceCallbacks;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CommPrefsScreenContent implements Function2 {

    public final LorleLioStore store;

    public final PreferenceCallbacks callbacks;

    public final NavController navController;

    public final Function3 handler;

    public final Function0 action;

    public CommPrefsScreenContent(LorleLioStore lorleLioStore, PreferenceCallbacks preferenceCallbacks, NavController navController, Function3 handler, Function0 action, int i) {
        this.store = lorleLioStore;
        this.callbacks = preferenceCallbacks;
        this.navController = navController;
        this.handler = handler;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only checks that the second argument is a non-null Integer before the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Uses a fixed mask of 1 rather than any changed value from construction.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LorleLioScreenKt.LorleLioForm(this.store, this.callbacks, (NavHostController) this.navController, this.handler, this.action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
