/*
 * Restarts LinkedTextSection for one view model with the composer given at call time. The stored
 * changed flags have bit 0 set before updateChangedFlags; for example, 2 becomes 3.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final PreferenceViewModel item;
    public final int changedFlags;

    public ListItemLambda(PreferenceViewModel item, int changedFlags) {
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EnrollmentPreferencesKt.LinkedTextSection(item, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
