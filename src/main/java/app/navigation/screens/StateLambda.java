package app.navigation.screens;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the destination host; the changed argument is not stored.
 */
public final class StateLambda implements Function2 {

    public final c0_2 navController;

    public StateLambda(c0_2 navController, int changed) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Flags are always U0_2.a(1) because the incoming changed value is dropped.
        int flags = U0_2.a(1);
        DestinationScreens.DestinationHost(this.navController, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
