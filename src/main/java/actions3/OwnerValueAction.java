/*
 * Defers a claims update: each time invoke runs, it passes the stored view model and update to the
 * static ClaimsViewModel.updateClaims, then returns Unit.
 */
package actions3;

import app.claims4.ClaimsHistoryUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerValueAction implements Function0 {
    public final ClaimsViewModel owner;
    public final ClaimsHistoryUpdate value;

    public OwnerValueAction(ClaimsViewModel owner, ClaimsHistoryUpdate value1) {
        this.owner = owner;
        value = value1;
    }

    @Override
    public final Object invoke() {
        ClaimsViewModel.updateClaims(owner, value);
        return Unit.INSTANCE;
    }
}
