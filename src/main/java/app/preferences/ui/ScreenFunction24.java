package app.preferences.ui;

import runtime.ComposeUtils;
import navigation.NavController2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import app.emailalerts.preferences.InstructionsState;
import coroutines.CoroutineScope;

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
    public final NavController2 navigator;
    public final CoroutineScope scope;
    public final j6_2 theme;
    public final PreferenceViewModel viewModel;
    public final int changedFlags;

    public ScreenFunction24(
            InstructionsState state,
            Function3 content,
            NavController2 navigator,
            CoroutineScope scope,
            j6_2 theme,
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
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 forces recomposition while the captured stability bits pass through.
        int changedFlags = ComposeUtils.changedFlagsFor(this.changedFlags | 1);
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
        return Unit.a;
    }
}
