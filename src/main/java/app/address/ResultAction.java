/*
 * Chooses by kind: pass an empty string to the state's onStreetOneEntered callback, return whether
 * a gesture node is attached, clear the address-book view model's selected address, or, for any
 * other kind, set a node's field l to null, run three node calls on it and return true.
 */
package app.address;

import addressbook.AddressBookViewModel;

import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultAction implements Function0 {
    public final int kind;
    public final Object target;

    public ResultAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddressState addressState = (AddressState) this.target;
                addressState.onStreetOneEntered.invoke("");
                return Unit.INSTANCE;
            case 1:
                // Returns a boxed Boolean, not Unit.
                return ((androidx.compose.foundation.gestures.Y0_2) this.target).isAttached();
            case 2:
                ((AddressBookViewModel) this.target).selectedAddress.setValue(null);
                return Unit.INSTANCE;
            default:
                y0.m node = (y0.m) this.target;
                node.l = null;
                h1.w0_2.a(node);
                h1.i_2.f(node).invalidateMeasurements$ui_release();
                h1.r_2.a(node);
                // Only this branch returns Boolean.TRUE; the others return Unit or the attachment
                // result.
                return Boolean.TRUE;
        }
    }
}
