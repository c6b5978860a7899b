/*
 * Restarts BrineRenHost with five captured values and the Composer passed to invoke. Unlike the
 * sibling restart classes that always start from 1, it keeps the caller's changed flags and merges
 * in the restart bit. This lets the host skip work that the original flags marked as unchanged.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import sysator.SysaTorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that re-runs BrineRenHost with the navigation controller, view model,
 * preferences, content and back-stack entry captured when it was built.
 */
public final class PreferencesContent implements Function2 {
    public final NavController stateHolder;
    public final SysaTorViewModel viewModel;
    public final PreferencesDataModel preferences;
    public final Function3 content;
    public final NavBackStackEntry navigation;
    /**
     * Original changed mask; ORing 1 keeps its other bits, so a stored 2 becomes 3 and an odd
     * value is unchanged.
     */
    public final int changed;

    public PreferencesContent(NavController stateHolder, SysaTorViewModel viewModel, PreferencesDataModel preferences, Function3 content, NavBackStackEntry navigation, int changed) {
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.content = content;
        this.navigation = navigation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // The stored values are forwarded unchanged; only the flags are recomputed on each call.
        BrineRenScreen.INSTANCE.BrineRenHost(this.stateHolder, this.viewModel, this.preferences, this.content, this.navigation, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
