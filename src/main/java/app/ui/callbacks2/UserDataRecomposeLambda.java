/*
 * Replays a DalleNorScreen.renderDatePicker call with a captured list, event, two state holders
 * and user data preference when Compose reruns the scope.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentEvent;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserDataRecomposeLambda implements Function2<Composer, Integer, Unit> {

    /**
     * The list reference is stored as given, not copied, so the rerun sees whatever the list holds
     * at that time.
     */
    public final List items;
    public final ReschedulePaymentEvent uiState;
    public final MutableState stateA;
    public final UserDataPreference userData;
    public final MutableState stateB;
    public final int changedFlags;

    public UserDataRecomposeLambda(List items, ReschedulePaymentEvent uiState, MutableState stateA, UserDataPreference userData, MutableState stateB, int changedFlags) {
        this.items = items;
        this.uiState = uiState;
        this.stateA = stateA;
        this.userData = userData;
        this.stateB = stateB;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // A null Integer throws during unboxing; the value is not used.
        num.intValue();
        // Flags 8 become 9 before updateChangedFlags adjusts them, keeping bit 0 set for the
        // rerun.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DalleNorScreen.renderDatePicker(this.items, this.uiState, this.stateA, this.userData, this.stateB, composer2, changed);
        return Unit.INSTANCE;
    }
}
