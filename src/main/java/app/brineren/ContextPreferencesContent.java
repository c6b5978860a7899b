/*
 * Restarts the full BrineRenScreen composable from the seven values captured at construction.
 * invoke receives the Composer as an untyped Object and casts it. It then forwards the model,
 * context, content lambda, controller, view model, preferences and back-stack entry unchanged. The
 * Composer follows them, and a flag mask built from the constant 1 comes last.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.caltarix.BrineRenApiState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that re-runs BrineRenScreen with all seven captured arguments, passed in
 * the same order as the constructor takes them.
 */
public final class ContextPreferencesContent implements Function2 {
    public final BrineRenApiState model;
    public final Context context;
    public final Function3 content;
    public final NavController holder;
    public final SysaTorViewModel viewModel;
    public final PreferencesDataModel preferences;
    public final NavBackStackEntry navigation;

    /**
     * Every reference argument is stored as given, with no null checks or copying, so later
     * changes to these objects are seen on the re-run.
     */
    public ContextPreferencesContent(BrineRenApiState model, Context context, Function3 content, NavController holder, SysaTorViewModel viewModel, PreferencesDataModel preferences, NavBackStackEntry navigation, int changed) {
        this.model = model;
        this.context = context;
        this.content = content;
        this.holder = holder;
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // No stored flag value is read; each call passes updateChangedFlags(1).
        BrineRenScreen.INSTANCE.BrineRenScreen(this.model, this.context, this.content, this.holder, this.viewModel, this.preferences, this.navigation, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
