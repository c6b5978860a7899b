/*
 * Redraws the navigation section. Each invoke casts the first argument to a Composer and calls
 * FeatureScreensKt.NavigationSection with the captured NavController and flags derived from the
 * constant 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelLambda implements Function2 {
    public final NavController state;
    
    public ViewModelLambda(int i, NavController state) {
        this.state = state;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FeatureScreensKt.NavigationSection(state, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
