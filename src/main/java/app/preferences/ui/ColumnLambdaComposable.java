/*
 * Runs SettingsScreenKt.SnackBarEffect again with the captured view model and content lambda each
 * time Compose calls invoke with a Composer and a flags Integer.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColumnLambdaComposable implements Function2 {
    public final PreferenceViewModel viewModel;
    public final Function3 content;
    public final int changed;

    public ColumnLambdaComposable(PreferenceViewModel preferenceViewModel, Function3 function3, int i) {
        this.viewModel = preferenceViewModel;
        this.content = function3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is only unboxed, which throws on null. The callee gets the stored
        // changed with bit 0 set after the runtime helper adjusts it; for example, 4 becomes 5.
        SettingsScreenKt.SnackBarEffect(this.viewModel, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
