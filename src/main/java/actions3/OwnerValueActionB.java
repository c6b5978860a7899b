/*
 * Stores a ClaimsViewModel and a ClaimsHistoryUpdate, and on every invoke forwards both to the
 * static ClaimsViewModel.updateClaims before returning Unit.
 */
package actions3;

import app.claims4.ClaimsHistoryUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerValueActionB implements Function0 {
    public final ClaimsViewModel owner;
    public final ClaimsHistoryUpdate value;

    public OwnerValueActionB(ClaimsViewModel owner, ClaimsHistoryUpdate value1) {
        this.owner = owner;
        this.value = value1;
    }

    @Override
    public final Object invoke() {
        ClaimsViewModel.updateClaims(this.owner, this.value);
        return Unit.INSTANCE;
    }
}
