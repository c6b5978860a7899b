/*
 * Re-runs the postal-code field composable with the focus requester, address state, number,
 * address data, text, two flags and focus manager it captured. It passes along the Composer it is
 * invoked with and returns Unit, which matches a (Composer, Int) restart callback.
 */
package app.address;

import address2.AddressData;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;

import app.address2.AddressState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldContentLambda implements Function2 {
    public final FocusRequester focus;
    public final AddressState addressState;
    public final int number;
    public final AddressData addressData;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final FocusManager focusManager;
    /**
     * changed holds the change flags the field was first called with. Every invocation reuses them
     * and does not recompute them.
     */
    public final int changed;

    public FieldContentLambda(FocusRequester focus, AddressState addressState, int number, AddressData addressData, String text, boolean firstFlag, boolean secondFlag, FocusManager focusManager, int changed) {
        this.focus = focus;
        this.addressState = addressState;
        this.number = number;
        this.addressData = addressData;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.focusManager = focusManager;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The lowest bit is ORed into the saved flags before updateChangedFlags processes them.
        // The result is the last argument to PostalCodeField, after the Composer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressFormKt2.PostalCodeField(this.focus, this.addressState, this.number, this.addressData, this.text, this.firstFlag, this.secondFlag, this.focusManager, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
