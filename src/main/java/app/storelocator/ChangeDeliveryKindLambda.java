/*
 * Draws one of two composables chosen by kind: LocationComposables.showServiceNotice for kind 0,
 * and ChangeDeliveryScreens2.CancelButton for any other kind. The single value slot holds the
 * argument that the chosen composable needs.
 */
package app.storelocator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.ui.delivery.ChangeDeliveryScreens2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangeDeliveryKindLambda implements Function2 {
    /**
     * Decides both which composable is drawn and how value is cast, so the caller must pair kind 0
     * with a String and any other kind with a NavHostController.
     */
    public final int kind;
    public final Object value;

    public ChangeDeliveryKindLambda(int changed, int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                String notice = (String) this.value;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags are always updateChangedFlags(1), so the same constant flags reach the
                // composable whatever was passed at construction.
                LocationComposables.showServiceNotice(notice, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // The cast on the next line fails at draw time if value is not a NavHostController.
            default:
                NavHostController navController = (NavHostController) this.value;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChangeDeliveryScreens2.CancelButton(navController, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
