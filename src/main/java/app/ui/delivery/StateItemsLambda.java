/*
 * Composer callback that redraws showOptionsMenu from a captured MutableState, view model and
 * list, plus two ints.
 */
package app.ui.delivery;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class StateItemsLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ List f$0;
    public final /* synthetic */ ReturnToSenderViewModel f$1;
    public final /* synthetic */ MutableState f$2;

    /**
     * Arguments map to f$2, $$default, f$1, f$0 and $$changed, in that order.
     */
    public /* synthetic */ StateItemsLambda(MutableState mutableState, int i, ReturnToSenderViewModel returnToSenderViewModel, List list, int i2) {
        this.f$2 = mutableState;
        this.$$default = i;
        this.f$1 = returnToSenderViewModel;
        this.f$0 = list;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed, so null throws; its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only $$changed is converted, after ORing in 1 (for example 4 becomes 5); $$default
        // reaches showOptionsMenu unchanged as its second argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OptionDropdownKt.showOptionsMenu(this.f$2, this.$$default, this.f$1, this.f$0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
