/*
 * Click action that flips a captured Boolean state and then records START_DATE as the input type
 * of the shared home state.
 */
package app.claims.holddate;

import androidx.compose.runtime.MutableState;

import app.dallenor.home.DalleNorHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartDateToggleAction implements Function0 {

    public final MutableState mutableState;

    public final DalleNorHomeState state;

    public StartDateToggleAction(MutableState mutableState, DalleNorHomeState dalleNorHomeState) {
        this.mutableState = mutableState;
        this.state = dalleNorHomeState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.mutableState;
        // The state must already hold a non-null Boolean or the unboxing throws; for example, true
        // becomes false.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        // The input type is set to START_DATE after the toggle, whichever way the Boolean flipped.
        this.state.getInputType().setValue(DateRangeType.START_DATE);
        return Unit.INSTANCE;
    }
}
