/*
 * Holds a Context and a NavController and, when Compose invokes it with a Composer, calls
 * showCardScreen again with them.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextComposeLambda implements Function2 {
    public final Context context;
    public final NavController first;

    public ContextComposeLambda(int i, NavController navController, Context context2) {
        this.context = context2;
        this.first = navController;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        // The flags passed are just 1, the force bit, since no caller flags are stored.
        SettingsScreensKt.showCardScreen(this.context, this.first, p02, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
