/*
 * Replays ConfirmationDialog with three captured callbacks, passed in constructor order as its
 * first three arguments, plus the Composer and updateChangedFlags(1). The Integer argument must be
 * non-null and is discarded.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionStateInvoker implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;

    /**
     * The callbacks keep their order: function0 becomes onFirst, function02 onSecond and
     * function03 onThird.
     */
    public SelectionStateInvoker(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookMenuKt.ConfirmationDialog(this.onFirst, this.onSecond, this.onThird, composer, changed);
        return Unit.INSTANCE;
    }
}
