/*
 * Action with two behaviours that share one coroutine scope. Variant 0 starts a coroutine, stores
 * the chosen drop location on the current back-stack entry under "store_location", and then
 * navigates to the store detail destination. Any other variant starts a coroutine built from a
 * sheet state and a mutable state. The untyped fields are cast per branch, so callers must pair
 * the variant with matching types.
 */
package app.settings.ui;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.material3.SheetState;
import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import entryfield.EntryFieldKt$ResetFlagCoroutine;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreNavigationAction implements Function0 {
    public final int variant;
    /**
     * Scope that both branches use to start their coroutine.
     */
    public final CoroutineScope scope;
    /**
     * NavHostController for variant 0, SheetState otherwise.
     */
    public final Object first;
    /**
     * DropLocationModel for variant 0, MutableState otherwise.
     */
    public final Object second;

    public StoreNavigationAction(int variant, CoroutineScope scope, Object first, Object second) {
        this.variant = variant;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    NavController navController = (NavHostController) this.first;
                    DropLocationModel location = (DropLocationModel) this.second;
                    StoreDetailsKt$StoreDetailLaunchBlock launchBlock = new StoreDetailsKt$StoreDetailLaunchBlock(2, null);
                    CoroutineLauncher.launch(scope, null, null, launchBlock, 3);
                    // Hands the chosen location to the back stack entry before opening the store details
                    NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                    // With no current entry or saved-state handle, the location is not stored, but
                    // navigation still happens.
                    if (backStackEntry != null) {
                        SavedStateHandle savedState = backStackEntry.getSavedStateHandle();
                        if (savedState != null) {
                            savedState.set("store_location", location);
                        }
                    }
                    // Navigation runs after the write, so the entry that was current before
                    // navigating already holds the location.
                    navController.navigate(new UpsPassAndLocatorDestination.StoreDetailUI("FROM_UPS_STORE_LOCATOR"));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SheetState sheetState = (SheetState) this.first;
                    MutableState state = (MutableState) this.second;
                    EntryFieldKt$ResetFlagCoroutine coroutine = new EntryFieldKt$ResetFlagCoroutine(state, sheetState, null);
                    // Returns whatever CoroutineLauncher.launch returns, rather than Unit as
                    // variant 0 does.
                    return CoroutineLauncher.launch(scope, null, null, coroutine, 3);
                }
        }
    }
}
