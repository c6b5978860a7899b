/*
 * Composer callback that redraws ChangeDeliveryScreen with a captured nav controller, String,
 * user-data view model and boolean, forwarding the captured change flags.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.UserDataViewModel;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NavStateLabelLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ NavController f$1;
    public final /* synthetic */ UserDataViewModel f$2;
    public final /* synthetic */ String f$3;

    /**
     * The constructor takes the flags first and the boolean last. The NavController is later cast
     * to NavHostController, so a plain NavController throws ClassCastException on invoke.
     */
    public /* synthetic */ NavStateLabelLambda(int i, UserDataViewModel userDataViewModel, NavController navController, String str, boolean z) {
        this.f$1 = navController;
        this.f$3 = str;
        this.f$2 = userDataViewModel;
        this.f$0 = z;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // intValue unboxes the second argument, which throws on null, and the result is dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the captured flags.
        ChangeDeliveryScreensKt.ChangeDeliveryScreen((NavHostController) this.f$1, this.f$3, this.f$2, this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
