/*
 * Keeps a navigation controller, a coroutine scope, the home view model and a bottom-sheet content
 * lambda. It passes them to HomeScreenKt.PullToRefreshHomeScreen on each invoke.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for PullToRefreshHomeScreen; the int constructor argument is discarded.
 */
public final class ThreeArgLambda implements Function2 {
    public final Function3 $bottomSheetContent;
    public final HomeViewModel $callbackState;
    public final CoroutineScope $state;
    /**
     * Stored as NavController but cast to NavHostController in invoke. A plain NavController here
     * throws ClassCastException on the first call.
     */
    public final NavController $variables;

    /**
     * The constructor takes variables, state, bottomSheetContent, callbackState, but the call
     * passes variables, state, callbackState, bottomSheetContent.
     */
    public ThreeArgLambda(int i, NavController variables, CoroutineScope state, Function3 bottomSheetContent, HomeViewModel callbackState) {
        this.$bottomSheetContent = bottomSheetContent;
        this.$callbackState = callbackState;
        this.$state = state;
        this.$variables = variables;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The flags always start from 1, since no mask is kept.
        HomeScreenKt.PullToRefreshHomeScreen((NavHostController) this.$variables, this.$state, this.$callbackState, this.$bottomSheetContent, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
