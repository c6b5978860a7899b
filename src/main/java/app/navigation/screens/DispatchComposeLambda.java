/*
 * Replays one of two composables when Compose invokes it with a Composer. The first constructor
 * sets x to 0 for ManageAddressBookScreen, and the second sets x to 1 for EnrollmentsUi.showLabel.
 * invoke casts the shared Object fields back according to x, so they must come from the matching
 * constructor.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.settings.NotificationListState;
import app.preferences.ui.EnrollmentsUi;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchComposeLambda implements Function2 {
    /**
     * Field contents by mode: first is the Function3 or the String, second is the caller flags or
     * a plain int argument, selector is the NavController or the NotificationListState, and third
     * is the back stack entry or the Context.
     */
    public final Object first;
    public final int second;
    public final Object selector;
    public final Object third;
    // Selects which composable this lambda calls.
    public final int x;

    public DispatchComposeLambda(int i, NavBackStackEntry navBackStackEntry, NavController navController, Function3 function3) {
        this.x = 0;
        this.selector = navController;
        this.first = function3;
        this.third = navBackStackEntry;
        this.second = i;
    }

    public DispatchComposeLambda(NotificationListState notificationListState, int i, String str, Context context, int i2) {
        this.x = 1;
        this.selector = notificationListState;
        this.second = i;
        this.first = str;
        this.third = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        switch (this.x) {
            case 0:
                AddressBookRoutes.ManageAddressBookScreen(RecomposeScopeImplKt.updateChangedFlags(this.second | 1), (NavBackStackEntry) this.third, (NavController) this.selector, p02, (Function3) this.first);
                break;
            default:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here second is an ordinary argument, not flags; the flags are just the force
                // bit.
                EnrollmentsUi.showLabel((NotificationListState) this.selector, this.second, (String) this.first, (Context) this.third, p02, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
