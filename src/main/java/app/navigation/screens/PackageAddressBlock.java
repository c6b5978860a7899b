/*
 * Recomposes the ship package entry screen, forwarding the captured navigation controller, back
 * stack entry and content lambda, with the invoke Composer, to
 * ShipNavGraphBuilderKt.ShipPackageEntry.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.navigation3.ShipNavGraphBuilderKt;

public final class PackageAddressBlock implements Function2 {
    public final NavBackStackEntry $settings;
    public final NavHostController $stateHolder;
    public final Function3 $content;
    /**
     * Caller flags, stored unchanged; bit 0 is added only to the copy passed on.
     */
    public final int $secured;

    public PackageAddressBlock(int i, NavBackStackEntry navBackStackEntry, NavHostController navController, Function3 function3) {
        this.$settings = navBackStackEntry;
        this.$stateHolder = navController;
        this.$content = function3;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;

        ((Integer) arg1).intValue();

        // The controller precedes the entry in this call, although the constructor takes the entry
        // first; a $secured of 2 becomes 3.
        ShipNavGraphBuilderKt.ShipPackageEntry(this.$stateHolder, this.$settings, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags($secured | 1));

        return Unit.INSTANCE;
    }
}
