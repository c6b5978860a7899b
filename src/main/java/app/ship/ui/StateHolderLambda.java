/*
 * Redraws one feature card. Each invoke casts its first argument to a Composer and calls
 * FeatureScreensKt.FeatureCard with the captured FeaturesModel and flags derived from the constant
 * 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.shipping2.FeaturesModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateHolderLambda implements Function2 {
    public final FeaturesModel holder;
    
    public StateHolderLambda(FeaturesModel holder, int i) {
        this.holder = holder;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FeatureScreensKt.FeatureCard(holder, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
