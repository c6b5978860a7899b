/*
 * Replays AddressOptionField with the captured view model, position and two booleans each time it
 * is invoked with a Composer. The flags passed on are always updateChangedFlags(1). The Integer
 * argument is only type-checked.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanStateInvoker implements Function2 {
    public final boolean enabled;
    public final boolean flag;
    public final int position;
    public final AddressEditViewModel state;

    /**
     * z is stored as flag and z2 as enabled, and AddressOptionField receives them in that order
     * after the position.
     */
    public BooleanStateInvoker(AddressEditViewModel addressEditViewModel, int i, boolean z, boolean z2, int i2) {
        this.state = addressEditViewModel;
        this.position = i;
        this.flag = z;
        this.enabled = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookScreenKt2.AddressOptionField(this.state, this.position, this.flag, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
