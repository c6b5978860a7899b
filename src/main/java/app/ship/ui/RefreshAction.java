package app.ship.ui;

import W2.m;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that only calls w() on the navigation controller.
 */
public final class RefreshAction implements Function0 {
    public final m navController;
    
    public RefreshAction(m navController) {
        this.navController = navController;
    }
    
    @Override
    public final Object invoke() {
        navController.w();
        return Unit.INSTANCE;
    }
}
