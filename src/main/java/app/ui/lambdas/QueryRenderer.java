/*
 * Serves as a Compose content lambda that draws the purpose switch row for a captured consent view
 * model, using the invoked Composer and updateChangedFlags(1). A null or non-Integer second
 * argument makes the cast throw.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.settings.ConsentSettingViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QueryRenderer implements Function2 {
    public final ConsentSettingViewModel viewModel;

    public QueryRenderer(ConsentSettingViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ConsentSettingsComposablesKt.PurposeSwitchRow(this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
