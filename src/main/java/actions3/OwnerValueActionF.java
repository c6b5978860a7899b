/*
 * Stores a list view model and a history state; each invoke calls that owner's own updateClaims
 * method with the stored state, then returns Unit.
 */
package actions3;

import app.claims4.ClaimsHistoryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerValueActionF implements Function0 {
    public final ClaimsListViewModel owner;
    public final ClaimsHistoryState value;

    public OwnerValueActionF(ClaimsListViewModel owner, ClaimsHistoryState value1) {
        this.owner = owner;
        this.value = value1;
    }

    @Override
    public final Object invoke() {
        this.owner.updateClaims(this.value);
        return Unit.INSTANCE;
    }
}
