/*
 * Composer callback that redraws DeliveryOptionRow from an int, three Strings, a nav controller, a
 * user-data view model and an action, all captured at construction.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;

import app.changedelivery.UserDataViewModel;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleLambda implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ NavHostController f$2;
    public final /* synthetic */ UserDataViewModel f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ Function0 f$5;

    /**
     * The first int becomes $changed and is passed to DeliveryOptionRow as its first argument, not
     * as change flags. The following parameters map in order to f$0 through f$5.
     */
    public /* synthetic */ TitleLambda(int i, String str, String str2, NavHostController navController2, UserDataViewModel userDataViewModel, String str3, Function0 function0, int i2) {
        this.$changed = i;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = navController2;
        this.f$3 = userDataViewModel;
        this.f$4 = str3;
        this.f$5 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Composer's flags come from the constant 1, not from $changed; the Integer argument
        // is only type-checked.
        ChangeDeliveryScreensKt.DeliveryOptionRow(this.$changed, this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
