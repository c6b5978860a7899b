/*
 * Captures every input of a SysaTor call together with the changed-flags mask of that call, so
 * SysaTor can be composed again with the same values. invoke passes the Composer it receives and
 * flags derived from the stored mask, then returns Unit.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import app.emailalerts.preferences.InstructionsState;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that re-invokes {@code PreferencesScreenKt.SysaTor} with the
 * captured arguments and the updated changed flags.
 */
public final class ScreenFunction24 implements Function2 {

    public final InstructionsState state;
    public final Function3 content;
    public final NavHostController navigator;
    public final CoroutineScope scope;
    public final SheetState theme;
    public final PreferenceViewModel viewModel;
    /**
     * The mask of the original call; only its value with the lowest bit set ever reaches SysaTor.
     */
    public final int changedFlags;

    public ScreenFunction24(
            InstructionsState state,
            Function3 content,
            NavHostController navigator,
            CoroutineScope scope,
            SheetState theme,
            PreferenceViewModel viewModel,
            int changedFlags) {
        this.state = state;
        this.content = content;
        this.navigator = navigator;
        this.scope = scope;
        this.theme = theme;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer, otherwise this cast throws ClassCastException.
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // For a stored mask of 16 this passes 16 | 1 = 17 to updateChangedFlags; the changed
        // argument given to invoke plays no part.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // navigator and scope are neighbours of different types, but keep the order anyway to
        // match SysaTor.
        PreferencesScreenKt.SysaTor(
                this.state,
                this.content,
                this.navigator,
                this.scope,
                this.theme,
                this.viewModel,
                c,
                changedFlags);
        return Unit.INSTANCE;
    }
}
