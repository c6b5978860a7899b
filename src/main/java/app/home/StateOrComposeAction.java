/*
 * Serves two composable re-entries, selected by $r8$classId. Id 0 calls
 * PromoScreenKtKt.showExpandButton with a held mutable state. Any other id calls
 * AddressBookScreenKt.confirmDialog with a held callback. Each path passes updateChangedFlags(1).
 */
package app.home;

import app.addressbook2.AddressBookScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateOrComposeAction implements Function2 {
    public final int $r8$classId;
    public final Object f$0;

    /**
     * The second int is the selector, and f$0 must have the type its branch casts to, or invoke
     * throws ClassCastException.
     */
    public StateOrComposeAction(int i, int i2, Object obj) {
        this.$r8$classId = i2;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is checked; e.g. selectors 1 and 2 both reach confirmDialog.
        switch (this.$r8$classId) {
            case 0:
                MutableState mutableState2 = (MutableState) this.f$0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PromoScreenKtKt.showExpandButton(mutableState2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.f$0;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AddressBookScreenKt.confirmDialog(function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
