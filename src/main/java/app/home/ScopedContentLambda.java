/*
 * Restart block that calls TrackTabKt.TrackTabList again with a captured coroutine scope,
 * navigation controller, three-argument content slot and HomeViewModel. It also passes the
 * Composer given to invoke and the captured changed mask with its lowest bit set.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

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
        // navigator is downcast to NavHostController, so it must be one. The scope goes first
        // here, unlike in the constructor.
        TrackTabKt.TrackTabList(this.scope, (NavHostController) this.navigator, this.content, this.viewModel, composer, i);
        return Unit.INSTANCE;
    }
}
