/*
 * Holds a MutableState, user preference data and the caller's mask, and draws
 * ElviRexToggleKt.ToggleButton with them whenever the runtime invokes it.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUserLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final MutableState $state;
    public final UserDataPreference $userPreferenceData;

    public StateUserLambda(MutableState mutableState, UserDataPreference userDataPreference, int i) {
        this.$state = mutableState;
        this.$userPreferenceData = userDataPreference;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The low bit is ORed into the stored mask before updateChangedFlags; invoke's Integer is
        // unused.
        ElviRexToggleKt.ToggleButton(this.$state, this.$userPreferenceData, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
