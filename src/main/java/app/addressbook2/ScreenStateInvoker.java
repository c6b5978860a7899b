/*
 * Re-renders AddressTextField from the view model, position, label and two booleans captured at
 * construction. Each call passes the given Composer and updateChangedFlags(1). The Integer
 * argument is only checked for type.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenStateInvoker implements Function2 {
    public final boolean enabled;
    public final String label;
    public final int position;
    public final AddressEditViewModel state;
    public final boolean visible;

    /**
     * The first boolean is stored as enabled and the second as visible, and they are passed to
     * AddressTextField in that order.
     */
    public ScreenStateInvoker(AddressEditViewModel addressEditViewModel, int i, String str, boolean z, boolean z2, int i2) {
        this.state = addressEditViewModel;
        this.position = i;
        this.label = str;
        this.enabled = z;
        this.visible = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookScreenKt2.AddressTextField(this.state, this.position, this.label, this.enabled, this.visible, composer, changed);
        return Unit.INSTANCE;
    }
}
