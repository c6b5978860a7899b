/*
 * Captures the inputs of HomeScreen.PullToRefreshHome and replays the call with the Composer given
 * to invoke. They are the view model, a coroutine scope, a three-argument content slot, a
 * navigation controller, a PermissionState, a ToMeFMDUserState and a one-argument callback. The
 * changed mask passed at construction is kept and forwarded with its lowest bit set. The Integer
 * argument to invoke is only cast.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import com.google.accompanist.permissions.PermissionState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToMeContentLambda implements Function2 {
    public final HomeViewModel viewModel;
    public final CoroutineScope scope;
    public final Function3 content;
    public final NavController navigator;
    public final PermissionState config;
    public final ToMeFMDUserState userState;
    public final Function1 onAction;
    public final int changedFlags;

    /**
     * The parameters are stored in the order PullToRefreshHome takes them, so invoke passes them
     * straight through, followed by the composer and the mask.
     */
    public ToMeContentLambda(HomeViewModel homeViewModel, CoroutineScope coroutineScope, Function3 function3, NavController navController, PermissionState permissionState, ToMeFMDUserState toMeFMDUserState, Function1 function1, int i) {
        this.viewModel = homeViewModel;
        this.scope = coroutineScope;
        this.content = function3;
        this.navigator = navController;
        this.config = permissionState;
        this.userState = toMeFMDUserState;
        this.onAction = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags).getClass();

        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeScreen.PullToRefreshHome(this.viewModel, this.scope, this.content, this.navigator, this.config, this.userState, this.onAction, composer, i);
        return Unit.INSTANCE;
    }
}
