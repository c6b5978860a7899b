/*
 * Replays ShipEntryScreen.disclaimerLinkText for one NavController and forwards the changed flags
 * given at construction.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChildWidgetContent implements Function2 {
    public final NavController navController;

    public final int changed;

    /**
     * Argument order is flags first, then the controller, unlike the sibling wrappers here that
     * take the controller first.
     */
    public ChildWidgetContent(int value, NavController navController2) {
        this.navController = navController2;
        this.changed = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        // updateChangedFlags receives the stored flags with the force bit set.
        ShipEntryScreen.INSTANCE.disclaimerLinkText(navController, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
