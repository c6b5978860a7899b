/*
 * Serves as a Compose content lambda that draws the welcome screen from a captured notification
 * list state, Context and NavController. It keeps the changed mask given at construction, and on
 * each invoke it sets bit 0 of that mask before passing it through updateChangedFlags.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import android.content.Context;

import androidx.compose.runtime.Composer;

import app.settings.NotificationListState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final NotificationListState state;
    public final Context context;
    public final NavController navController;
    public final int changed;

    public ScreenRenderer(NotificationListState state, Context context, NavController navController, int changed) {
        this.state = state;
        this.context = context;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; the cast and getClass throw otherwise,
        // and its value is not read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, 2 becomes 3.
        LocationComposablesKt.WelcomeScreen(this.state, this.context, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
