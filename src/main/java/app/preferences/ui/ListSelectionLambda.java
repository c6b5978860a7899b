/*
 * Re-runs the enrollment field composable inside an exposed dropdown menu box scope, using the
 * arguments captured at construction. Unlike the wrappers that start from fixed flags, it keeps
 * its own changed value and passes it on with the lowest bit set.
 */
package app.preferences.ui;

import java.util.List;

import app.sysator.PreferenceViewModel;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class ListSelectionLambda implements Function2 {

    public final ExposedDropdownMenuBoxScope menuState;

    public final PreferenceViewModel preferenceViewModel;

    public final MutableState selectionState;

    public final List list;

    /**
     * Handed to the enrollment field as is; nothing here checks it against the size of list.
     */
    public final int index;

    public final Function0 function0;

    public final int changed;

    public ListSelectionLambda(ExposedDropdownMenuBoxScope menuState, PreferenceViewModel preferenceViewModel, MutableState selectionState, List list, int index, Function0 function0, int changed) {
        this.menuState = menuState;
        this.preferenceViewModel = preferenceViewModel;
        this.selectionState = selectionState;
        this.list = list;
        this.index = index;
        this.function0 = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, a stored changed of 6 becomes 7 before updateChangedFlags runs; a value
        // whose lowest bit is already set is left unchanged by the OR.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EnrollmentMenuKt.EnrollmentField(this.menuState, this.preferenceViewModel, this.selectionState, this.list, this.index, this.function0, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
