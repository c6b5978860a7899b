/*
 * Recomposition callback that redraws the to-me tab section through HomeScreen.ToMeTabSection. It
 * uses the captured boolean, label, visibility state, count and home view model.
 */
package app.home;

import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class ToggleRenderer implements Function2 {
    public ToggleRenderer(boolean enabled, String label, MutableState visible, int count, HomeViewModel navigator, int flags) {
        this.enabled = enabled;
        this.label = label;
        this.visible = visible;
        this.count = count;
        this.navigator = navigator;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // The changed value passed in is unboxed and dropped. flags supplies the changed-flags
        // with bit 1 set, so 0 becomes 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean isEnabled = this.enabled;
        // count goes through as an ordinary argument, not as part of the flags.
        HomeScreen.ToMeTabSection(isEnabled, label, this.visible, this.count, this.navigator, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final boolean enabled;
    public final String label;
    public final MutableState visible;
    public final int count;
    public final HomeViewModel navigator;
    public final int flags;
}
