package app.navigation.screens;

import W2.c0_2;
import androidx.compose.runtime.Composer;
import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the navigation host; the int argument is not stored.
 */
public final class NavigationHostBlock implements Function2 {
    public final c0_2 $stateHolder;

    public NavigationHostBlock(c0_2 navController, int i) {
        this.$stateHolder = navController;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        
        ((Integer) arg1).intValue();
        
        // Constant flags of 1, since nothing captured supplies them.
        int updatedFlags = U0_2.a(1);
        
        DestinationScreens.navigationHost(this.$stateHolder, composer, updatedFlags);
        
        return Unit.INSTANCE;
    }
}
