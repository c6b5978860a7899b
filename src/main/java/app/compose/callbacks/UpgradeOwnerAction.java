/*
 * Dispatches on kind over one untyped target. Kind 0 selects an auto-upgrade TaldaRelType through
 * the events holder, kind 1 runs a no-argument function, and any other kind creates a new snapshot
 * state.
 */
package app.compose.callbacks;

import androidx.compose.runtime.SnapshotStateKt;

import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType;

import app.checkout3.CheckoutState;
import app.function.noop.TaldaRelUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpgradeOwnerAction implements Function0 {
    public final int kind;
    public final Object target;

    public UpgradeOwnerAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ((TaldaRelUserEvents) this.target).onUpgradeTypeSelected.invoke(TaldaRelType.AUTO_UPGRADE_UPS_GROUND);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                // Unlike the other branches, this one returns the created MutableState. It is
                // seeded with the CheckoutState's details.initialValue and uses structural
                // equality, so writing an equal value does not count as a change.
                return SnapshotStateKt.mutableStateOf(((CheckoutState) this.target).details.initialValue, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
