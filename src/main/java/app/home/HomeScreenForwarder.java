package app.home;

import com.galberio.mobile.android.tracking.home.model.HomeState;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeScreenForwarder implements Function2 {
    public final int changedFlags;
    public final Function3 content;
    public final HomeState homeState;
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final HomeViewModel viewModel;

    /**
     * Constructor argument order differs from the call order in invoke. There the navigation
     * controller comes first and the view model follows the content lambda.
     */
    public HomeScreenForwarder(int changedFlags, NavHostController navController, HomeState homeState, CoroutineScope launchScope, Function3 content, HomeViewModel homeViewModel) {
        this.scope = launchScope;
        this.homeState = homeState;
        this.navController = navController;
        this.viewModel = homeViewModel;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags, so stored 2 goes in as 3.
        TrackTabKt.TodaySections(this.navController, this.homeState, this.scope, this.content, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
