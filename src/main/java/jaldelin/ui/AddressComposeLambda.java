/*
 * Re-invokes the AddressOption composable with the address, label, visibility flag and callback
 * captured at construction, forwarding the composer it is handed. The Integer second argument is
 * only checked for null, and the changed mask is always recomputed from 1 rather than from a
 * captured value; the stored flags field is passed as the final argument instead.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressComposeLambda implements Function2 {
    public final AddressInfo address;
    public final String label;
    public final boolean visible;
    public final Function1 callback;
    public final int flags;

    public AddressComposeLambda(AddressInfo address, String label, boolean visible, Function1 callback, int i, int flags) {
        this.address = address;
        this.label = label;
        this.visible = visible;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreenKt2.AddressOption(this.address, this.label, this.visible, this.callback, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
