/*
 * Composer callback that redraws showDropdownField inside an exposed dropdown menu scope. It
 * passes a captured MutableState, list, flag and view model, along with two separate int values.
 */
package app.ui.delivery;

import java.util.List;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class SelectionLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ ExposedDropdownMenuBoxScope f$0;
    public final /* synthetic */ List f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ ReturnToSenderViewModel f$3;
    public final /* synthetic */ MutableState f$4;

    /**
     * Arguments go to f$0, f$4, $$changed, f$3, f$1, f$2 and $$changed1, in that order.
     */
    public /* synthetic */ SelectionLambda(ExposedDropdownMenuBoxScope dropdownColors, MutableState mutableState, int i, ReturnToSenderViewModel returnToSenderViewModel, List list, boolean z, int i2) {
        this.f$0 = dropdownColors;
        this.f$4 = mutableState;
        this.$$changed = i;
        this.f$3 = returnToSenderViewModel;
        this.f$1 = list;
        this.f$2 = z;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // intValue throws on a null second argument; the value is dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only $$changed1 is converted: with $$changed1 = 2 the call gets updateChangedFlags(3).
        // $$changed reaches showDropdownField untouched as its third argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
        OptionDropdownKt.showDropdownField(this.f$0, this.f$4, this.$$changed, this.f$3, this.f$1, this.f$2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
