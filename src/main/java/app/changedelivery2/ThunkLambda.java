/*
 * Runs one of three no-argument actions chosen by a stored case number and returns its result. It
 * can create a new MutableState holding false, read a value supplier, or send a submit-claim event
 * to a callback.
 */
package app.changedelivery2;

import androidx.compose.runtime.SnapshotStateKt;

import app.deliveraddress.DeliverNewAddressState;

import supply.ValueSupplier;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkLambda implements Function0 {

    public final int switching_field;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                DeliverNewAddressState addressState = (DeliverNewAddressState)target;
                // getClass throws NullPointerException when source is null, so this case needs a
                // non-null source before it builds the state.
                addressState.source.getClass();
                // Each call makes a new state that uses structural equality.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                ValueSupplier supplier = (ValueSupplier)target;
                return supplier.get();
            default:
                Function1 onEvent = (Function1)target;
                onEvent.invoke(CreateClaimEvent.SubmitClaim.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public ThunkLambda(Object function, int switchField) {
        this.switching_field = switchField;
        this.target = function;
    }
}
