/*
 * Replays one contact row. Given a Composer, it calls AddressBookContentsKt.ContactListItem with
 * the captured address list, position and view model. The changed mask is built from the captured
 * flags, and because every field is final, each replay renders the same inputs.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import addressbook.AddressBookViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressListLambda implements Function2 {

    public final AddressList addressList;

    public final int position;

    public final AddressBookViewModel viewModel;

    public final int flags;

    public AddressListLambda(AddressList addressList, int i, AddressBookViewModel addressBookViewModel, int i2) {
        this.addressList = addressList;
        this.position = i;
        this.viewModel = addressBookViewModel;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but otherwise unused; a null there throws
        // NullPointerException before ContactListItem runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on and the caller's other bits are kept, so flags 4 becomes 5
        // before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressBookContentsKt.ContactListItem(this.addressList, this.position, this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
