/*
 * Re-runs the email alerts screen with the captured navigation controller and content slot, inside
 * the Composer given to invoke.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SlotContentLambda implements Function2 {
    public final NavHostController navController;
    public final Function3 content;

    public SlotContentLambda(int i, NavHostController navController, Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags are always updateChangedFlags(1) and are passed first. The content slot goes
        // after the Composer.
        EmailPreferencesScreens.EmailAlertsScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.navController, composer, this.content);
        return Unit.INSTANCE;
    }
}
