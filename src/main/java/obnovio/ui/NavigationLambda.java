package obnovio.ui;

import F0.U0_2;

import W2.c0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes AddDocumentsScreen with the captured nav controller.
 */
public final class NavigationLambda implements Function2 {
    public final c0_2 navController;

    public NavigationLambda(c0_2 navController, int i) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        AddDocumentsScreenKt.AddDocumentsScreen(this.navController, composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
