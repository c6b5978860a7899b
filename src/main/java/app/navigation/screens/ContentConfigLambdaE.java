package app.navigation.screens;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.c0_2;
import W2.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the forgot password destination, capturing entry, controller and content
 * slot.
 */
public final class ContentConfigLambdaE implements Function2 {

    public final c0_2 navController;

    public final Function3 content;

    public final j_2 backStackEntry;

    public final int changed;

    public ContentConfigLambdaE(int changed, j_2 backStackEntry, c0_2 navController, Function3 content) {
        this.navController = navController;
        this.content = content;
        this.backStackEntry = backStackEntry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // changed | 1 forces the low bit before U0_2.a; obj2 is ignored.
        LoginDestinationsKt.ForgotPasswordDestination(U0_2.a(this.changed | 1), this.backStackEntry, this.navController, (Composer) obj, this.content);
        return Unit.INSTANCE;
    }
}
