/*
 * Redraws one of two composables from a single Composer callback, chosen by the kind fixed at
 * construction. Kind 0 draws PinVerificationScreenKt.TextActionButton with a Modifier, and any
 * other kind draws AddressBookScreenKt.addressCard with an AddressList. The value field's expected
 * type depends on kind, and onClick goes unchanged to whichever composable runs.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.addressbook2.AddressBookScreenKt;

public final class AddressListLambda implements Function2 {
    /**
     * Zero selects the text action button, and every other value selects the address card.
     */
    public final int kind;
    public final Object value;
    public final Function0 onClick;

    public AddressListLambda(Object value, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if an object other than a Modifier was stored
                // with kind 0.
                Modifier modifier = (Modifier) this.value;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PinVerificationScreenKt.TextActionButton(modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                AddressList addressList = (AddressList) this.value;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressBookScreenKt.addressCard(addressList, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
