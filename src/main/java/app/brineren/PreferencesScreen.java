/*
 * Re-invokes the EnrollmentInfo composable with the captured preferences model. It passes the
 * Composer it receives and the stored changed flags with the restart bit added.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferencesScreen implements Function2 {
    public final PreferencesDataModel preferences;
    /**
     * Changed flags of the first call; invoke sends changed | 1, so 0 becomes 1 and 8 becomes 9.
     */
    public final int changed;

    public PreferencesScreen(PreferencesDataModel preferences, int changed) {
        this.preferences = preferences;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        SysaTorScreens.EnrollmentInfo(this.preferences, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
