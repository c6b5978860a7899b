/*
 * Keeps a preferences model, a boolean and a flags mask so that
 * PreferencesScreenKt.EnrollmentStatusSection can be re-run with a supplied Composer.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceContentComposable implements Function2 {
    public final PreferencesDataModel preferencesModel;
    public final boolean enabled;
    public final int flags;

    /**
     * flags comes first here but is used last, as the base of the mask.
     */
    public PreferenceContentComposable(int flags, PreferencesDataModel preferencesDataModel, boolean enabled) {
        this.preferencesModel = preferencesDataModel;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Bit 0 is added to the stored flags before updateChangedFlags, e.g. 2 becomes 3; changed
        // is unboxed and ignored.
        PreferencesScreenKt.EnrollmentStatusSection(this.preferencesModel, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
