/*
 * One Function2 class serves two composables, chosen by switchId. An id of 0 draws the navigation
 * content for a NavController payload, and any other value draws the contact support section for a
 * Function0 payload.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.login.ui3.LoginScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchingLambda implements Function2 {
    public final int switchId;
    /**
     * Its runtime type must match switchId, or the cast in invoke throws ClassCastException; for
     * example, id 0 with a Function0 payload fails.
     */
    public final Object payload;
    
    public SwitchingLambda(int variant, int switchId, Object payload) {
        this.switchId = switchId;
        this.payload = payload;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (switchId) {
            case 0: {
                NavController navController = (NavController) payload;
                Composer current = (Composer)composer;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                FeatureScreensKt.NavigationContent(navController, current, updatedFlags);
                return Unit.INSTANCE;
            }
            // Every non-zero id lands here, not only 1.
            default: {
                Function0 onClick = (Function0) payload;
                Composer current = (Composer)composer;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LoginScreens.ContactSupportSection(onClick, current, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
