/*
 * Holds the arguments of one AddressSummary call so that the call can be run again with whatever
 * Composer invoke receives. Each invoke rebuilds the changed mask from the stored value and
 * forwards the address, the editable flag and the edit callback unchanged.
 */
package createclaim.ui;

import createclaim.AddressComposablesKt;

import app.address7.ContactAddress;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AddressContentLambda implements Function2 {
    public final ContactAddress address;
    public final boolean editable;
    public final Function0 onEdit;
    public final int changed;

    public AddressContentLambda(ContactAddress address, boolean editable, Function0 onEdit, int changed) {
        this.address = address;
        this.editable = editable;
        this.onEdit = onEdit;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags sees it, so a stored 6 goes in
        // as 7, and a stored 7 stays 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressComposablesKt.AddressSummary(this.address, this.editable, this.onEdit, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
