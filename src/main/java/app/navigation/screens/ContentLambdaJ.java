/*
 * Holds a NavController, a captured object and a kind, and on invoke renders one of two
 * composables with the given Composer and updateChangedFlags(1). Kind 0 calls ServiceOptionsScreen
 * with the controller and a Function3. Any other kind calls HelpSection with a
 * ChangeDeliveryViewModel and the controller.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.changedelivery.ChangeDeliveryViewModel;
import app.ui.delivery.ChangeDeliveryScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaJ implements Function2 {
    public final int kind;
    /**
     * This field is typed as NavController. Kind 0 casts it to NavHostController, while the other
     * branch passes it without a cast.
     */
    public final NavController owner;
    public final Object captured;

    /**
     * changedFlags is not stored, so both branches use the fixed 1.
     */
    public ContentLambdaJ(NavController owner, Object captured, int changedFlags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        // captured is cast to the type of the branch: Function3 for kind 0,
        // ChangeDeliveryViewModel otherwise.
        switch (kind) {
            case 0:
                {
                    NavHostController owner = (NavHostController) this.owner;
                    Function3 captured = (Function3) this.captured;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).getClass();
                    ShipScreens.ServiceOptionsScreen(RecomposeScopeImplKt.updateChangedFlags(1), owner, composer, captured);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ChangeDeliveryViewModel captured = (ChangeDeliveryViewModel) this.captured;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).getClass();
                    ChangeDeliveryScreens.HelpSection(RecomposeScopeImplKt.updateChangedFlags(1), captured, this.owner, composer);
                    return Unit.INSTANCE;
                }
        }
    }
}
