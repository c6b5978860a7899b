/*
 * Re-runs the city field composable with the focus requester, address state, address data, text
 * and flag it captured, and the Composer passed to invoke. It returns Unit.
 */
package app.address;

import address2.AddressData;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.address2.AddressState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusedContentLambda2 implements Function2 {
    public final FocusRequester focus;
    public final AddressState addressState;
    public final AddressData addressData;
    public final String text;
    public final boolean flag;
    public final int changed;

    public FocusedContentLambda2(FocusRequester focus, AddressState addressState, AddressData addressData, String text, boolean flag, int changed) {
        this.focus = focus;
        this.addressState = addressState;
        this.addressData = addressData;
        this.text = text;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The saved flags get their lowest bit set and go through updateChangedFlags, and the
        // result is passed to cityField last.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressFormKt.cityField(this.focus, this.addressState, this.addressData, this.text, this.flag, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
