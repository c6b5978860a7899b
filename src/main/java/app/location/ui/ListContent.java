/*
 * Composable lambda for the location sheet: each call with a Composer runs
 * ComposableHelpersKt.LocationSheetScreen with the captured navigation controller, location list,
 * bottom sheet state, coroutine scope, enabled flag and view model. The list and the sheet state
 * are passed on as the same objects, so changes the callee makes to them are seen by whoever
 * created this lambda.
 */
package app.location.ui;

import androidx.compose.material3.BottomSheetScaffoldState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.pickup2.PickUpUpsLocationViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final NavController state;
    public final List items;
    public final BottomSheetScaffoldState sheetState;
    public final CoroutineScope scope;
    public final boolean enabled;
    public final PickUpUpsLocationViewModel viewModel;

    public ListContent(NavController navController, List locations, BottomSheetScaffoldState sheetState, CoroutineScope coroutineScope, boolean enabled, PickUpUpsLocationViewModel pickUpUpsLocationViewModel, int changed) {
        this.state = navController;
        this.items = locations;
        this.sheetState = sheetState;
        this.scope = coroutineScope;
        this.enabled = enabled;
        this.viewModel = pickUpUpsLocationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value is built from 1 alone, so the callee gets bit 0 set and no stored flag
        // bits; a null or non-Integer second argument has already thrown.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposableHelpersKt.LocationSheetScreen(this.state, this.items, this.sheetState, this.scope, this.enabled, this.viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
