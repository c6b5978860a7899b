package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the track tab list. It passes the stored flags with bit 1 so the list
 * recomposes on restart.
 */
public final class ScopedContentLambda implements Function2 {
    public final NavController navigator;
    public final Function3 content;
    public final HomeViewModel viewModel;
    public final CoroutineScope scope;
    public final int changedFlags;

    public ScopedContentLambda(int i, NavController navController, CoroutineScope coroutineScope, Function3 function3, HomeViewModel homeViewModel) {
        this.navigator = navController;
        this.content = function3;
        this.viewModel = homeViewModel;
        this.scope = coroutineScope;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags).getClass();

        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order is flags, navigator, composer, scope, content, then view model, which
        // differs from the field order.
        TrackTabKt.TrackTabList(i, this.navigator, composer, this.scope, this.content, this.viewModel);
        return Unit.INSTANCE;
    }
}
