/*
 * Zero-argument callback that resets state according to its variant. Variant 0 writes false and
 * variant 1 writes true into a MutableState, and any other variant gives a household member view
 * model a new empty member list.
 */
package app.claims.holddate;

import androidx.compose.runtime.MutableState;

import app.household.HouseholdMemberViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {

    public final int variant;

    public final Object target;

    /**
     * The target must match the variant's cast: a MutableState for variants 0 and 1, and a
     * HouseholdMemberViewModel otherwise.
     */
    public StateResetAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((HouseholdMemberViewModel) this.target).members = new ArrayList();
                return Unit.INSTANCE;
        }
    }
}
