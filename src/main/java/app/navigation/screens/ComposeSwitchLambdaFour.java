/*
 * Re-runs one of two composables chosen by kind, with the Composer passed at call time and the
 * captured content lambda and mask. Kind 0 reads first and second as a navigation controller and
 * back-stack entry for MembershipScreens.showAddEditPhoneNumberScreen; any other value reads them
 * as a Context and StoreLocatorState for StoreLocatorScreensKt.EligibilityScaffold.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;
import androidx.compose.runtime.Composer;
import app.screens.actions.StoreLocatorScreensKt;
import storelocator.StoreLocatorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchLambdaFour implements Function2 {
    public final int kind;
    public final Function3 content;
    public final int flags;
    /**
     * Meaning depends on kind: a NavController for 0, a Context otherwise.
     */
    public final Object first;
    /**
     * A NavBackStackEntry for 0 and a StoreLocatorState otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object second;

    public ComposeSwitchLambdaFour(Object first, Object second, Function3 content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                NavController navController = (NavController) first;
                NavBackStackEntry state = (NavBackStackEntry) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MembershipScreens.showAddEditPhoneNumberScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), state, navController, composer, content);
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) first;
                StoreLocatorState state = (StoreLocatorState) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set before normalising, so a captured 2 is passed to updateChangedFlags
                // as 3; the call-time changed value is not used.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StoreLocatorScreensKt.EligibilityScaffold(context, state, content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
