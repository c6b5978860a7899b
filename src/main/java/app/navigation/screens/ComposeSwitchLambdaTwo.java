/*
 * Re-runs one of two composables chosen by kind, with the Composer from the call and the captured
 * mask with bit 0 set. Kind 0 reads the three objects as a navigation controller, content lambda
 * and back-stack entry for MembershipScreens.showAddAddressScreen; any other value reads them as a
 * StoreLocatorState, StoreLocatorEvents and QrViewModel for
 * StoreLocatorScreensKt.EligibilityPopup.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.qrcode2.QrViewModel;
import app.screens.actions.StoreLocatorScreensKt;
import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchLambdaTwo implements Function2 {
    public final int kind;
    public final int flags;
    /**
     * Meaning follows kind, as do second and third; each is cast once in invoke, and a wrong type
     * throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeSwitchLambdaTwo(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                NavController navController = (NavController) first;
                Function3 content = (Function3) second;
                NavBackStackEntry state = (NavBackStackEntry) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The screen wants mask, entry, controller, Composer, content, so the captured
                // order is rearranged here.
                MembershipScreens.showAddAddressScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), state, navController, composer, content);
                return Unit.INSTANCE;
            }
            default: {
                StoreLocatorState storeLocatorState = (StoreLocatorState) first;
                StoreLocatorEvents storeLocatorEvents = (StoreLocatorEvents) second;
                QrViewModel qrViewModel = (QrViewModel) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The popup keeps the captured order and takes the mask last; a captured 6 goes in
                // as updateChangedFlags(7).
                StoreLocatorScreensKt.EligibilityPopup(storeLocatorState, storeLocatorEvents, qrViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
