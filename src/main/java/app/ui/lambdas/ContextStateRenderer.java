/*
 * Serves as a Compose content lambda that draws the consent settings screen from a captured
 * NavController, Context, view model and flag. It keeps the changed mask from construction and
 * forwards it on each invoke.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import android.content.Context;

import androidx.compose.runtime.Composer;

import app.settings.ConsentSettingViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextStateRenderer implements Function2 {
    public final NavController navController;
    public final Context context;
    public final ConsentSettingViewModel viewModel;
    public final boolean flag;
    public final int changed;

    public ContextStateRenderer(NavController navController, Context context, ConsentSettingViewModel viewModel, boolean flag, int changed) {
        this.navController = navController;
        this.context = context;
        this.viewModel = viewModel;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets bit 0 and keeps the other bits. For example, a stored changed of 4
        // becomes 5 before updateChangedFlags receives it, and 5 stays 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ConsentSettingsComposablesKt.ConsentSettingsScreen(this.navController, this.context, this.viewModel, this.flag, composer, changed);
        return Unit.INSTANCE;
    }
}
