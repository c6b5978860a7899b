/*
 * Re-runs one of two composables, chosen by the captured kind, with the Composer passed at call
 * time. Kind 0 treats state as a back-stack entry and calls TrackingScreens.sysaTorScreen, while
 * any other value treats it as a ReceiptUserState and calls ComposeScreens.showScaffoldContent.
 * Both branches share the captured controller, content lambda and mask.
 */
package app.navigation.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.ui3.ComposeScreens;
import receipt.ReceiptUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchLambdaFive implements Function2 {
    public final int kind;
    public final Function3 content;
    public final int flags;
    public final NavHostController navController;
    /**
     * Typed Object so it can hold either branch's state; a value that does not match kind throws
     * ClassCastException in invoke.
     */
    public final Object state;

    public ComposeSwitchLambdaFive(NavHostController navController, Function3 content, Object state, int flags, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.content = content;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                NavController navController = (NavController) this.navController;
                NavBackStackEntry state = (NavBackStackEntry) this.state;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TrackingScreens.sysaTorScreen(RecomposeScopeImplKt.updateChangedFlags(flags | 1), state, navController, composer, content);
                return Unit.INSTANCE;
            }
            default: {
                ReceiptUserState state = (ReceiptUserState) this.state;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This branch passes the NavHostController field straight through, with bit 0 set
                // on the mask, so a captured 4 goes in as 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposeScreens.showScaffoldContent(this.navController, content, state, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
