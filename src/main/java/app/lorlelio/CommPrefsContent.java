/*
 * Captures the store, callbacks, result handler, navigation controller and context so that a
 * Compose restart can call handlePreferenceResponse again with the same arguments. The composer
 * arrives as the first argument of invoke and is passed through. The navigation controller is cast
 * to NavHostController at call time, so a plain NavController fails there.
 */
package app.lorlelio;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.lambda.LorleLioStore;
import app.lambda.PreferenceCallbacks;
import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CommPrefsContent implements Function2 {

    public final Context context;

    public final PreferenceCallbacks callbacks;

    public final NavController navController;

    public final LorleLioStore store;

    public final Function3 handler;

    public CommPrefsContent(LorleLioStore lorleLioStore, PreferenceCallbacks preferenceCallbacks, Function3 handler, NavController navController, Context context, int i) {
        this.store = lorleLioStore;
        this.callbacks = preferenceCallbacks;
        this.handler = handler;
        this.navController = navController;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast only so that a null or non-Integer value fails fast; its
        // number is not forwarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always passes a changed mask of 1, so no changed flags from the original call carry into
        // the restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LorleLioStore lorleLioStore = this.store;
        LorleLioScreenKt.handlePreferenceResponse(lorleLioStore, this.callbacks, this.handler, (androidx.navigation.NavHostController) this.navController, this.context, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
