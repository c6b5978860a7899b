/*
 * Composer callback that redraws ChangeDeliveryContent with a captured nav controller,
 * return-to-sender view model and option list.
 */
package app.ui.delivery;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NavStateLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ List f$0;
    public final /* synthetic */ NavController f$1;
    public final /* synthetic */ ReturnToSenderViewModel f$2;

    /**
     * Arguments go to f$1, f$2, f$0 and the flags, in that order.
     */
    public /* synthetic */ NavStateLambda(NavController navController, ReturnToSenderViewModel returnToSenderViewModel, List list, int i) {
        this.f$1 = navController;
        this.f$2 = returnToSenderViewModel;
        this.f$0 = list;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed, which throws on null; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags are ORed with 1 before conversion, so 0 becomes 1 and 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ChangeDeliveryReturnKt.ChangeDeliveryContent(this.f$1, this.f$2, this.f$0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
