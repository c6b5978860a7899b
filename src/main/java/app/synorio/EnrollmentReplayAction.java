/*
 * Replays ActionButton during recomposition with the captured navigator, authorize flag, coroutine
 * scope and user preferences. It takes the composer from the first argument and ignores the
 * second. Before the call it adjusts the captured change flags, so every replay uses the same
 * inputs with freshly derived flags.
 */
package app.synorio;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls ActionButton again with the captured navigator,
 * mode, scope and preferences.
 */
public final class EnrollmentReplayAction implements Function2 {
    /**
     * Flags captured from the composition that created this callback.
     */
    public final int $$changed;
    public final boolean $isAuthorize;
    public final NavController $navigator;
    public final CoroutineScope $scope;
    public final UserDataPreference $userPreferences;

    public EnrollmentReplayAction(
            final NavController $navigator,
            final boolean $isAuthorize,
            final CoroutineScope $scope,
            final UserDataPreference $userPreferences,
            final int $$changed) {
        this.$navigator = $navigator;
        this.$isAuthorize = $isAuthorize;
        this.$scope = $scope;
        this.$userPreferences = $userPreferences;
        this.$$changed = $$changed;
    }

    /**
     * Returns Unit after delegating; the Integer argument is only unboxed.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Sets bit 0 of the captured flags, then runs them through updateChangedFlags. For
        // example, 2 becomes 3 before the update.
        final int $$dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        EnrollmentScreenKt.ActionButton(this.$navigator, this.$isAuthorize, this.$scope, this.$userPreferences, composer, $$dirty);
        return Unit.INSTANCE;
    }
}
