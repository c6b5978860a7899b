package app.navigation.screens;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the store locator host; changed is accepted but never stored.
 */
public final class StateContentLambda implements Function2 {

    public final c0_2 navController;

    public final Function3 content;

    public StateContentLambda(int changed, c0_2 navController, Function3 content) {
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always passes U0_2.a(1), whatever changed was at construction.
        StoreLocatorScreens.StoreLocatorHost(U0_2.a(1), this.navController, (Composer) obj, this.content);
        return Unit.INSTANCE;
    }
}
