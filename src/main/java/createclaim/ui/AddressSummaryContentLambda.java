/*
 * Runs AddressSection again for one stored address whenever it is invoked with a Composer, and
 * returns Unit.
 */
package createclaim.ui;

import app.address7.ContactAddress;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AddressSummaryContentLambda implements Function2 {
    /**
     * The address is the only data AddressSection gets from here, so it alone decides what is
     * shown.
     */
    public final ContactAddress address;

    public AddressSummaryContentLambda(ContactAddress address, int i) {
        this.address = address;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is always built from 1, not from a value kept at construction.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CreateClaimComposables.AddressSection(this.address, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
