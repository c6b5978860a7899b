package app.settings.ui;

import F0.u0_2;

import W2.c0_2;

import androidx.compose.material3.j6_2;
import androidx.lifecycle.N_2;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;

import entryfield.EntryFieldKt$ResetFlagCoroutine;

import gs.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback with two modes: 0 opens store details for a location, any other value launches a
 * coroutine that resets a flag on the given state and sheet.
 */
public final class StoreNavigationAction implements Function0 {
    public final int variant;
    public final I_2 scope;
    public final Object first;
    public final Object second;

    public StoreNavigationAction(int variant, I_2 scope, Object first, Object second) {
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
                    W2.m navController = (c0_2) this.first;
                    DropLocationModel location = (DropLocationModel) this.second;
                    StoreDetailsKt$StoreDetailLaunchBlock launchBlock = new StoreDetailsKt$StoreDetailLaunchBlock(2, null);
                    // Launches the store detail block in scope before navigating. The launch is
                    // not awaited.
                    gs.h_2.b(scope, null, null, launchBlock, 3);
                    // Hands the chosen location to the back stack entry before opening the store details
                    W2.j_2 backStackEntry = navController.i();
                    // With no current back stack entry or saved state, the location is not stored,
                    // but navigation still happens.
                    if (backStackEntry != null) {
                        N_2 savedState = backStackEntry.b();
                        if (savedState != null) {
                            // Stored under "store_location"; readers of the store details screen
                            // must use the same key.
                            savedState.f(location, "store_location");
                        }
                    }
                    W2.m.u(navController, new UpsPassAndLocatorDestination.StoreDetailUI("FROM_UPS_STORE_LOCATOR"), null, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    j6_2 sheetState = (j6_2) this.first;
                    u0_2 state = (u0_2) this.second;
                    EntryFieldKt$ResetFlagCoroutine coroutine = new EntryFieldKt$ResetFlagCoroutine(state, sheetState, null);
                    // Returns the launched job rather than Unit.
                    return gs.h_2.b(scope, null, null, coroutine, 3);
                }
        }
    }
}
