/*
 * Composer callback that chooses by mode between two screens fed by one captured Object. Mode 0
 * draws the change-delivery top bar from a NavHostController; any other mode draws
 * DetailSection.Content from a ReceiptUserState.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import receipt.ReceiptUserState;
import app.ui3.DetailSection;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModeDataLambda3 implements Function2 {
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int mode;

    /**
     * The second int is the mode. The Object must be a NavHostController for mode 0 and a
     * ReceiptUserState otherwise, or invoke throws on the cast.
     */
    public /* synthetic */ ModeDataLambda3(int i, int i2, Object obj) {
        this.mode = i2;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                NavHostController navController2 = (NavHostController) this.f$0;
                // Both branches check only the Integer's type and nullness, then pass flags
                // derived from 1.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ChangeDeliveryScreensKt.ChangeDeliveryTopBar(navController2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ReceiptUserState receiptUserState = (ReceiptUserState) this.f$0;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DetailSection.Content(receiptUserState, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
