/*
 * Composable lambda for the main pick-up content: each call with a Composer runs
 * ComposableHelpersKt.PickUpMainContent with eleven captured values in constructor order, from the
 * view model through the Location. Two of them are bottom sheet scaffold states passed in the
 * topBar and bottomBar slots. Two are mutable states, selected and result, which the callee
 * receives as the same objects, so writes made there are visible to their creator.
 */
package app.location.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import android.location.Location;

import app.findlocation.FindLocationUserEvent;
import app.findlocation.FindLocationUserState;
import app.pickup2.PickUpUpsLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationDetailsContent implements Function2 {
    public final PickUpUpsLocationViewModel viewModel;
    public final FindLocationUserEvent header;
    public final FindLocationUserState content;
    public final BottomSheetScaffoldState topBar;
    public final BottomSheetScaffoldState bottomBar;
    public final NavController state;
    public final int mode;
    public final com.google.accompanist.permissions.MultiplePermissionsState scope;
    public final MutableState selected;
    public final MutableState result;
    public final Location location;
    public final int flags;

    public LocationDetailsContent(PickUpUpsLocationViewModel pickUpUpsLocationViewModel, FindLocationUserEvent findLocationHeader, FindLocationUserState findLocationContent, BottomSheetScaffoldState topBarType, BottomSheetScaffoldState bottomBarType, NavController navController, int mode, com.google.accompanist.permissions.MultiplePermissionsState permissionState, MutableState mutableState, MutableState mutableState2, Location location, int flags) {
        this.viewModel = pickUpUpsLocationViewModel;
        this.header = findLocationHeader;
        this.content = findLocationContent;
        this.topBar = topBarType;
        this.bottomBar = bottomBarType;
        this.state = navController;
        this.mode = mode;
        this.scope = permissionState;
        this.selected = mutableState;
        this.result = mutableState2;
        this.location = location;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 keeps the captured flags and sets bit 0; for example, captured flags of 6
        // become 7 before updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // mode goes in as a plain int argument, while flags reaches the callee only inside the
        // changed value.
        ComposableHelpersKt.PickUpMainContent(this.viewModel, this.header, this.content, this.topBar, this.bottomBar, this.state, this.mode, this.scope, this.selected, this.result, this.location, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
