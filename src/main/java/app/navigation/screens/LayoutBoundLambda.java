/*
 * Re-runs the enrollment description screen with the captured navigation controller and content
 * slot, inside the Composer given to invoke.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LayoutBoundLambda implements Function2 {
    public final Function3 content;
    public final NavHostController navController;

    public LayoutBoundLambda(int i, NavHostController navController, Function3 content) {
        this.content = content;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // No flags are captured, so every restart passes updateChangedFlags(1) first and the
        // content slot last.
        MembershipScreens.showEnrollmentDescriptionScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.navController, composer, this.content);
        return Unit.INSTANCE;
    }
}
