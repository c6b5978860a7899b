/*
 * Restart lambda for the home screen content. It keeps every argument of one HomeContent call and,
 * when invoked with a Composer, calls HomeContent again with the same navigation controller, view
 * models, content slot, back-stack entry, environments, state and globalization event. The stored
 * changed flags get their low bit set before passing through updateChangedFlags. The changed
 * argument given to invoke is unboxed and ignored.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import app.globalization.GlobalizationEvent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.settings4.FeatureViewModel;
import app.support.DefaultEnvironment;
import app.support.DefaultVAEnvironment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public final class SectionComposableLambda implements Function2 {
    public final NavController navController;
    public final HomeViewModel viewModel;
    public final Function3 content;
    public final NavBackStackEntry backStackEntry;
    public final FeatureViewModel featureViewModel;
    public final DefaultEnvironment environment;
    public final DefaultVAEnvironment vaEnvironment;
    public final MutableState state;
    public final GlobalizationEvent globalizationEvent;
    /**
     * Changed-flags bitmask from the original call. invoke ORs in 1 rather than replacing the
     * value, so the other bits still reach HomeContent.
     */
    public final int changedFlags;

    public SectionComposableLambda(NavController navController, HomeViewModel homeViewModel, Function3 function3, NavBackStackEntry navBackStackEntry, FeatureViewModel featureViewModel, DefaultEnvironment defaultEnvironment, DefaultVAEnvironment defaultVAEnvironment, MutableState mutableState2, GlobalizationEvent globalizationEvent, int changedFlags) {
        this.navController = navController;
        this.viewModel = homeViewModel;
        this.content = function3;
        this.backStackEntry = navBackStackEntry;
        this.featureViewModel = featureViewModel;
        this.environment = defaultEnvironment;
        this.vaEnvironment = defaultVAEnvironment;
        this.state = mutableState2;
        this.globalizationEvent = globalizationEvent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, changedFlags 6 becomes 7 before updateChangedFlags, so the original bits
        // are kept and the low bit is added.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeViewModel homeViewModel = this.viewModel;
        HomeScreenKt4.HomeContent(this.navController, homeViewModel, this.content, this.backStackEntry, this.featureViewModel, this.environment, this.vaEnvironment, this.state, this.globalizationEvent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
