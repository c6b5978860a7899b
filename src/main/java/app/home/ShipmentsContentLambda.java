/*
 * Composable content callback that renders HomeSections.renderHomeContent from eight captured
 * values. Several field names do not match contents: header holds the home view model, repository
 * the coroutine scope, config the nav controller, and actions the Accompanist multiple-permissions
 * state.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShipmentsContentLambda implements Function2 {
    public final Function3 slot;
    public final CoroutineScope repository;
    public final Function1 onSelect;
    public final NavHostController config;
    public final com.google.accompanist.permissions.MultiplePermissionsState actions;
    public final String label;
    public final ToMeFMDUserState userState;
    public final HomeViewModel header;

    /**
     * The changed argument is dropped. The other parameters are stored and later passed in this
     * same order, with label between the permission state and the user state.
     */
    public ShipmentsContentLambda(HomeViewModel homeViewModel, CoroutineScope coroutineScope, NavHostController navController, Function3 function3, com.google.accompanist.permissions.MultiplePermissionsState permissionState, String label, ToMeFMDUserState toMeFMDUserState, Function1 function1, int changed) {
        this.header = homeViewModel;
        this.repository = coroutineScope;
        this.config = navController;
        this.slot = function3;
        this.actions = permissionState;
        this.label = label;
        this.userState = toMeFMDUserState;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The flags are built from the constant 1 because no changed value is stored; the caller's
        // changed argument is unused.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeSections.renderHomeContent(this.header, this.repository, this.config, this.slot, this.actions, this.label, this.userState, this.onSelect, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
