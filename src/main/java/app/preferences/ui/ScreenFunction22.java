/*
 * Captures a PreferencesScaffold call so it can be run again with the same inputs and the original
 * changed-flags mask. invoke forwards the six captured values in the order they were stored,
 * adding the Composer it receives and flags recomputed from that mask.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import enrollment.PreferenceUpdateModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that re-invokes {@code PreferencesScreenKt.PreferencesScaffold} with the
 * captured arguments and the updated changed flags.
 */
public final class ScreenFunction22 implements Function2 {

    /**
     * theme and theme2 are both SheetState values, passed first and fifth. Because they share a
     * type, swapping them here or in the constructor compiles and silently hands
     * PreferencesScaffold the wrong sheet state.
     */
    public final SheetState theme;
    public final NavHostController navigator;
    public final PreferenceViewModel viewModel;
    public final Function3 content;
    public final SheetState theme2;
    public final PreferenceUpdateModel form;
    public final int changedFlags;

    public ScreenFunction22(SheetState theme,
                                NavHostController navigator,
                                PreferenceViewModel viewModel,
                                Function3 content,
                                SheetState theme2,
                                PreferenceUpdateModel form,
                                int changedFlags) {
        this.theme = theme;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.content = content;
        this.theme2 = theme2;
        this.form = form;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerRaw, Object changedRaw) {
        Composer composer = (Composer) composerRaw;
        ((Number) changedRaw).intValue();
        // A stored mask of 2 becomes 2 | 1 = 3 before updateChangedFlags; the incoming changedRaw
        // is only unboxed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PreferencesScreenKt.PreferencesScaffold(
                theme, navigator, viewModel, content, theme2, form,
                composer, flags);
        return Unit.INSTANCE;
    }
}
