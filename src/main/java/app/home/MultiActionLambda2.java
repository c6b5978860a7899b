/*
 * A no-argument action whose effect depends on kind. A kind of 0 dismisses the what's-new banner
 * through the HomeViewModel, 1 hides a DialogState, and any other value stops analytics logging
 * and pops the navigation back stack. The target is cast to whatever type its branch needs.
 */
package app.home;

import app.account3.HomeViewModel;

import logging.AnalyticsLogger;

import dialog.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class MultiActionLambda2 implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionLambda2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // A target of the wrong type for its kind throws ClassCastException here, not at
        // construction.
        switch (this.kind) {
            case 0:
                HomeScreenKt4.dismissWhatsNewBanner((HomeViewModel) this.target);
                return Unit.INSTANCE;
            case 1:
                ((DialogState) this.target).isVisible = false;
                return Unit.INSTANCE;
            default:
                NavHostController homeScreen = (NavHostController) this.target;
                AnalyticsLogger analyticsLogger = AnalyticsLogger.Companion.instance();
                // Analytics may be unavailable; the pop still runs when it is null.
                if (analyticsLogger != null) {
                    analyticsLogger.stop();
                }
                // The pop runs after stop(), so stop is always called before the back stack
                // changes.
                homeScreen.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
