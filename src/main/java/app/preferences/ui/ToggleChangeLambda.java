/*
 * Replays the checkbox composable with the captured enabled flag and change callback each time
 * invoke runs, using the composer from its first argument and ignoring the second.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes PreferenceCheckboxKt.PreferenceCheckbox. The constructor's int is dropped, and the
 * mask passed is always RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ToggleChangeLambda implements Function2 {
    public final boolean $enabled;
    public final Function1 $onChange;

    public ToggleChangeLambda(boolean bl2, Function1 k2, int n10) {
        this.$enabled = bl2;
        // The callback is only forwarded; this class never invokes it.
        this.$onChange = k2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int n10 = RecomposeScopeImplKt.updateChangedFlags(1);
        PreferenceCheckboxKt.PreferenceCheckbox(this.$enabled, this.$onChange, composer, n10);
        return Unit.INSTANCE;
    }
}
