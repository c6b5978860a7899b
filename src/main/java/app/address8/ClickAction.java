package app.address8;

import W2.c0_2;

import app.account4.NeighborAddressScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that navigates to the route it captured when it was built.
 */
public final class ClickAction implements Function0 {

    public final c0_2 navController;

    public final String route;

    public ClickAction(c0_2 navController, String str) {
        this.navController = navController;
        this.route = str;
    }

    @Override
    public final Object invoke() {
        NeighborAddressScreensKt.navigateTo(this.navController, this.route);
        return Unit.INSTANCE;
    }
}
