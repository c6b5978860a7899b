/*
 * Turns a resolved Address into display text and stores it in the shared ElviRexUserState's
 * deliveryPhotoAddress; the result is that side effect, since invoke always returns Unit.
 */
package app.elvirex;

import android.content.Context;
import android.location.Address;

import app.ixbedor.ElviRexUserState;

import app.support.AddressHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressResolveCallback implements Function1 {
    public final Context $context;
    public final ElviRexUserState $result;

    public AddressResolveCallback(ElviRexUserState elviRexUserState, Context context) {
        this.$result = elviRexUserState;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Address address = (Address) obj;
        String formattedAddress;
        // The empty-string branch below runs both when the Address is null and when the formatter
        // returns null, so the field never ends up null here.
        if (!(address == null || (formattedAddress = AddressHelper.formatter.formatAddress(address, false, true, this.$context)) == null)) {
            ElviRexUserState state = this.$result;
            state.deliveryPhotoAddress = formattedAddress;
            return Unit.INSTANCE;
        }
        ElviRexUserState state = this.$result;
        state.deliveryPhotoAddress = "";
        return Unit.INSTANCE;
    }
}
