/*
 * Composable content callback that redraws the date picker section from a captured MutableState,
 * home event and home state. It forwards the stored flags with bit 1 set and ignores the change
 * flags it receives.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.dallenor.home.DalleNorHomeEvent;
import app.dallenor.home.DalleNorHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceContentLambda implements Function2 {

    public final MutableState mutableState;

    public final DalleNorHomeEvent event;

    public final DalleNorHomeState state;

    public final int flags;

    public ResourceContentLambda(MutableState mutableState, DalleNorHomeEvent dalleNorHomeEvent, DalleNorHomeState dalleNorHomeState, int i) {
        this.mutableState = mutableState;
        this.event = dalleNorHomeEvent;
        this.state = dalleNorHomeState;
        // The stored flags are the only recomposition input this callback keeps; they come from
        // the caller rather than from invoke().
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, stored flags 4 become 5 before updateChangedFlags runs.
        ProfileScreens.DatePickerSection(this.mutableState, this.event, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
