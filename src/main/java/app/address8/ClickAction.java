/*
 * Defers a navigation: when invoked with no arguments, it passes the stored NavHostController and
 * route to NeighborAddressScreensKt.navigateTo and returns Unit.
 */
package app.address8;

import androidx.navigation.NavHostController;

import app.account4.NeighborAddressScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {

    public final NavHostController navController;

    public final String route;

    public ClickAction(NavHostController navController, String str) {
        this.navController = navController;
        this.route = str;
    }

    @Override
    public final Object invoke() {
        NeighborAddressScreensKt.navigateTo(this.navController, this.route);
        return Unit.INSTANCE;
    }
}
