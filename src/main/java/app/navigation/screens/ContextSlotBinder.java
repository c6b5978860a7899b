/*
 * Re-runs the membership details screen with the captured navigation controller, context and
 * content slot, inside the Composer given to invoke. It returns Unit.
 */
package app.navigation.screens;

import android.content.Context;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextSlotBinder implements Function2 {
    public final NavHostController navController;
    public final Context context;
    public final Function3 content;

    /**
     * The trailing int parameter comes after the captured values, unlike the other lambdas, which
     * take it first.
     */
    public ContextSlotBinder(NavHostController navController, Context context, Function3 content, int i) {
        this.navController = navController;
        this.context = context;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags are always updateChangedFlags(1). The content slot goes before the Composer.
        MembershipScreens.showMembershipDetailsScreen(this.navController, this.context, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
