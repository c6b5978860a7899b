/*
 * Recomposition entry for the search result content. The constructor captures the navigation
 * controller, view model, coroutine scope, promo state and incoming change flags. Each invoke
 * re-renders HomeSearchKt.SearchResultContent with them and with the Composer it receives.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClaimScreenForwarder implements Function2 {
    public final PromoState callbacks;
    public final int changedFlags;
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final HomeViewModel viewModel;

    public ClaimScreenForwarder(NavHostController navController, HomeViewModel homeViewModel, CoroutineScope launchScope, PromoState promoState, int changedFlags) {
        this.navController = navController;
        this.viewModel = homeViewModel;
        this.scope = launchScope;
        this.callbacks = promoState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before they go through updateChangedFlags, so stored
        // flags of 6 enter as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeSearchKt.SearchResultContent(this.navController, this.viewModel, this.scope, this.callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
