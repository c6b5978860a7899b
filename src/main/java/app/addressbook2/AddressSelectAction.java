/*
 * Binds one AddressList to a selection callback, so a click handler that takes no arguments can
 * still pass that address on; each invoke calls onSelect with the same captured address and
 * returns Unit.
 */
package app.addressbook2;

import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressSelectAction implements Function0 {
    public final AddressList address;
    public final Function1 onSelect;

    public AddressSelectAction(Function1 function1, AddressList addressList) {
        this.onSelect = function1;
        this.address = addressList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onSelect.invoke(this.address);
        return Unit.INSTANCE;
    }
}
