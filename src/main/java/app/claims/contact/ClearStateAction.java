/*
 * Turns one of two view-model state changes into a Function0 callback, chosen by the integer
 * passed at construction, and returns Unit either way.
 */
package app.claims.contact;

import androidx.lifecycle.ViewModel;

import app.addressbook4.AddressBookViewModel;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Case 0 expects an AddressBookViewModel and clears its search query; any other case expects a
 * SysaTorViewModel and turns on editing.
 */
public final class ClearStateAction implements Function0 {
    public final int switching_field;
    public final ViewModel arg1;

    public ClearStateAction(ViewModel viewModelInstance, int i) {
        this.switching_field = i;
        this.arg1 = viewModelInstance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The integer and arg1's runtime type must agree; a mismatch fails at the cast with
        // ClassCastException.
        switch (this.switching_field) {
            case 0:
                AddressBookViewModel this_setSearchQuery = (AddressBookViewModel) this.arg1;
                // The query state is set to the empty string, not to null.
                this_setSearchQuery.getSearchQueryState().setValue("");
                return Unit.INSTANCE;
            default:
                SysaTorViewModel this_setEditing = (SysaTorViewModel) this.arg1;
                // isEditing returns a state object rather than a flag, and this writes
                // Boolean.TRUE into that object.
                this_setEditing.isEditing().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
