/*
 * Replays AddressOptionField with the captured view model, position and two booleans, passing the
 * supplied Composer and updateChangedFlags(1) on each call. The Integer argument is type-checked
 * only.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleStateInvoker implements Function2 {
    public final boolean enabled;
    public final int position;
    public final AddressEditViewModel state;
    public final boolean visible;

    /**
     * z becomes enabled and z2 visible, and they reach AddressOptionField in that order after the
     * position.
     */
    public ToggleStateInvoker(AddressEditViewModel addressEditViewModel, int i, boolean z, boolean z2, int i2) {
        this.state = addressEditViewModel;
        this.position = i;
        this.enabled = z;
        this.visible = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookScreenKt2.AddressOptionField(this.state, this.position, this.enabled, this.visible, composer, changed);
        return Unit.INSTANCE;
    }
}
