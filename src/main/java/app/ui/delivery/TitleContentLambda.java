/*
 * Composer callback that redraws ObserveChargeInfo with a captured change-delivery view model, nav
 * controller, two Strings and a three-argument content function, forwarding the captured change
 * flags.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.ChangeDeliveryViewModel;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleContentLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ Function3 f$0;
    public final /* synthetic */ ChangeDeliveryViewModel f$1;
    public final /* synthetic */ NavHostController f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ String f$4;

    /**
     * The Function3 is the fifth parameter but is stored as f$0, and it is passed last before the
     * Composer.
     */
    public /* synthetic */ TitleContentLambda(ChangeDeliveryViewModel changeDeliveryViewModel, NavHostController navController2, String str, String str2, Function3 function3, int i) {
        this.f$1 = changeDeliveryViewModel;
        this.f$2 = navController2;
        this.f$3 = str;
        this.f$4 = str2;
        this.f$0 = function3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // intValue throws if the second argument is null; the value is dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are ORed with 1 first, so a captured 0 becomes 1 and 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ChangeDeliveryScreens.ObserveChargeInfo(this.f$1, this.f$2, this.f$3, this.f$4, this.f$0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
