/*
 * Composable lambda for the pick-up screen: each call with a Composer runs
 * ComposableHelpersKt.PickUpScreen with the captured navigation controller, view model,
 * three-argument content lambda, user state and user event. The content lambda is handed over
 * without being called here, so PickUpScreen decides when it runs.
 */
package app.location.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.findlocation.FindLocationUserEvent;
import app.findlocation.FindLocationUserState;
import app.pickup2.PickUpUpsLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LocationSheetContent implements Function2 {
    public final NavController state;
    public final PickUpUpsLocationViewModel viewModel;
    public final Function3 content;
    public final FindLocationUserState header;
    public final FindLocationUserEvent footer;
    public final int flags;

    public LocationSheetContent(NavController navController, PickUpUpsLocationViewModel pickUpUpsLocationViewModel, Function3 function3, FindLocationUserState findLocationHeader, FindLocationUserEvent findLocationFooter, int flags) {
        this.state = navController;
        this.viewModel = pickUpUpsLocationViewModel;
        this.content = function3;
        this.header = findLocationHeader;
        this.footer = findLocationFooter;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags are kept and bit 0 is added, so flags of 0 give 1 and flags of 4 give
        // 5 before updateChangedFlags processes the value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableHelpersKt.PickUpScreen(this.state, this.viewModel, this.content, this.header, this.footer, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
