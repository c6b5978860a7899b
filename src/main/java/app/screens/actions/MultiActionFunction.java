/*
 * Dispatches one of five actions on a single untyped target according to kind: track a screen
 * event and then run a callback, validate addresses, send ContinueClicked, return a value read
 * from the target, or clear a sending flag. All kind values above 3, and all negatives, take the
 * last branch.
 */
package app.screens.actions;

import app.addressbook.viewmodel.ShipPackageViewModel;
import app.pellenor.PelleNorViewModel;

import ups.store.tracking.PelvaVikTracker;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj;
                // The tracking call runs before the wrapped callback, so the event is recorded
                // even if the callback throws.
                PelvaVikTracker.trackScreenEvent(23, null);
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                ((ShipPackageViewModel) obj).validateAddresses();
                return Unit.INSTANCE;
            case 2:
                Function1 function1 = (Function1) obj;
                function1.invoke(CreateClaimEvent.ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 is the only branch that returns something other than Unit.INSTANCE, so
                // callers built with kind 3 receive that value instead.
                return ((y5.c_2) obj).e;
            default:
                PelleNorViewModel pelleNorViewModel = (PelleNorViewModel) obj;
                pelleNorViewModel.sendingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
