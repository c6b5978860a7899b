/*
 * Restarts EnrollmentDropdown inside a captured ExposedDropdownMenuBoxScope. It passes the view
 * model, a shared MutableState, the option list, a selected index and a selection callback, with
 * the composer supplied at call time.
 */
package app.preferences.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.sysator.PreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final androidx.compose.material3.ExposedDropdownMenuBoxScope colors;
    public final PreferenceViewModel item;
    public final MutableState state;
    public final List options;
    public final int index;
    public final Function0 onSelect;
    public final int changedFlags;

    public SectionLambda(androidx.compose.material3.ExposedDropdownMenuBoxScope colors, PreferenceViewModel item, MutableState state,
            List options, int index, Function0 onSelect, int changedFlags) {
        this.colors = colors;
        this.item = item;
        this.state = state;
        this.options = options;
        this.index = index;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // Bit 0 of the stored flags is forced on before the update. For example, changedFlags 8
        // becomes 9, and 9 stays 9.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EnrollmentMenuKt.EnrollmentDropdown(colors, item, state, options, index,
                onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
