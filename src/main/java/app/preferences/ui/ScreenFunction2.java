/*
 * Captures the inputs of a SysaTorAlert call, including its changed-flags mask, so the alert
 * composable can be run again inside a restarted scope. invoke takes the Composer it receives,
 * recomputes the flags from the stored mask and forwards the five captured values in their stored
 * order.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import app.emailalerts.preferences.InstructionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that re-invokes {@code PreferencesScreenKt.SysaTorAlert} with
 * the captured arguments and the updated changed flags.
 */
public final class ScreenFunction2 implements Function2 {

    public final InstructionsState state;
    public final Function3 content;
    /**
     * Holds the NavHostController passed third to the constructor; it is forwarded as
     * SysaTorAlert's third argument.
     */
    public final NavHostController viewModel;
    public final SheetState theme;
    /**
     * The PreferenceViewModel, forwarded fifth, right after the SheetState.
     */
    public final PreferenceViewModel viewModel2;
    public final int changedFlags;

    public ScreenFunction2(
            InstructionsState state,
            Function3 content,
            NavHostController viewModel,
            SheetState theme,
            PreferenceViewModel viewModel2,
            int changedFlags) {
        this.state = state;
        this.content = content;
        this.viewModel = viewModel;
        this.theme = theme;
        this.viewModel2 = viewModel2;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // The stored mask gets its lowest bit set before updateChangedFlags, so a stored 0 becomes
        // 1 and a stored 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PreferencesScreenKt.SysaTorAlert(
                this.state,
                this.content,
                this.viewModel,
                this.theme,
                this.viewModel2,
                c,
                changedFlags);
        return Unit.INSTANCE;
    }
}
