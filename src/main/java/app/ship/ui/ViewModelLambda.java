package app.ship.ui;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.m;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for NavigationSection. The int constructor argument is ignored.
 */
public final class ViewModelLambda implements Function2 {
    public final m state;
    
    public ViewModelLambda(int i, m state) {
        this.state = state;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // Flags come only from the constant 1.
        int updatedFlags = U0_2.a(1);
        FeatureScreens.NavigationSection(state, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
