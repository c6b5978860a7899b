/*
 * Holds the arguments for ContactComposables.drawAddressDetails. Each invocation draws the address
 * details with them on the Composer it is given, then returns Unit, so every call draws the same
 * name, address, phone and editable state.
 */
package createclaim.ui;

import app.address7.ContactAddress;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AddressContent implements Function2 {
    public final String name;

    public final ContactAddress address;

    public final String phone;

    public final boolean editable;

    public final Function0 onEdit;

    public AddressContent(String name, ContactAddress address, String phone, boolean editable, Function0 onEdit, int flags) {
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.editable = editable;
        this.onEdit = onEdit;
    }

    /**
     * The second argument must be a non-null Integer or the cast throws; its value is not used.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1 alone; nothing captured feeds them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ContactComposables.drawAddressDetails(name, address, phone, editable, onEdit, composer, flags);
        return Unit.INSTANCE;
    }
}
