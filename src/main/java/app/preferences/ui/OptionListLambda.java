/*
 * Restarts EnrollmentMenuItems with a captured item list, a MutableState, a view model and a
 * selection callback, plus the composer given at call time. The state object is passed by
 * reference, so the menu and the code that built this lambda work through the same state holder on
 * every recomposition.
 */
package app.preferences.ui;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.sysator.PreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionListLambda implements Function2 {
    public final ArrayList items;
    public final MutableState state;
    public final PreferenceViewModel item;
    public final Function0 onSelect;

    public OptionListLambda(ArrayList items, MutableState state, PreferenceViewModel item, Function0 onSelect,
            int changed) {
        this.items = items;
        this.state = state;
        this.item = item;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EnrollmentMenuKt.EnrollmentMenuItems(items, state, item, onSelect, composer, flags);
        return   Unit.INSTANCE;
    }
}
